package com.cyralia.iciciattendance.data

import network.ApiResult
import com.cyralia.iciciattendance.modules.login.ApproverRequest
import http.RawResponseBody

/**
 * Being a suspend function type, it can go wherever a suspend lambda fits.
 */
class GetApproverCall( private val repository: DataRepository, private val request: ApproverRequest) : suspend () -> ApiResult<RawResponseBody> {
    override suspend fun invoke(): ApiResult<RawResponseBody> {
        return repository.remoteDataSource.getApprover(request)
    }
}
