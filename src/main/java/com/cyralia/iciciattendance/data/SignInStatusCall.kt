/*
 * Carries a GetSignInStatusRequest. Invoking it suspends on getSignInStatus of the remote data
 * source and hands back that response untouched.
 */
package com.cyralia.iciciattendance.data

import retrofit2.Response
import com.cyralia.iciciattendance.modules.login.GetSignInStatusRequest
import okhttp3.ResponseBody

internal class SignInStatusCall(
    private val repository: DataRepository,
    private val getSignInStatusRequest: GetSignInStatusRequest
) {
    suspend operator fun invoke(): Response<ResponseBody> {
        return repository.remoteDataSource.getSignInStatus(getSignInStatusRequest)
    }
}
