/*
 * Takes a SignInStatusRequest, not the GetSignInStatusRequest used by SignInStatusCall, and passes
 * it to getSignStatusByManagerId when invoked, returning the raw response.
 */
package com.cyralia.iciciattendance.data

import retrofit2.Response
import com.cyralia.iciciattendance.modules.signstatus.SignInStatusRequest
import okhttp3.ResponseBody

internal class SignStatusByManagerIdCall(private val repository: DataRepository,private val signInStatusRequest: SignInStatusRequest) {
    suspend operator fun invoke(): Response<ResponseBody> {
        return repository.remoteDataSource.getSignStatusByManagerId(signInStatusRequest)
    }
}
