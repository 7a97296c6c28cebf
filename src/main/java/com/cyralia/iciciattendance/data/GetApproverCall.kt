/*
 * Packages an approver lookup as a suspending function value, binding the request at construction.
 */
package com.cyralia.iciciattendance.data

import retrofit2.Response
import com.cyralia.iciciattendance.modules.login.ApproverRequest
import okhttp3.ResponseBody

class GetApproverCall( private val repository: DataRepository, private val request: ApproverRequest) : suspend () -> Response<ResponseBody> {
    override suspend fun invoke(): Response<ResponseBody> {
        // The Response is returned as received, with its body unparsed.
        return repository.remoteDataSource.getApprover(request)
    }
}
