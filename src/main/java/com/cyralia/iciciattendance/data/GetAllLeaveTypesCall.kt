package com.cyralia.iciciattendance.data

import network.ApiResult
import com.cyralia.iciciattendance.modules.leavemanagement.GetAllLeaveTypesRequest
import http.RawResponseBody

/**
 * Holds one fixed request, so every invoke sends the same GetAllLeaveTypesRequest again.
 */
class GetAllLeaveTypesCall(private val repository: DataRepository, private val request: GetAllLeaveTypesRequest) : suspend () -> ApiResult<RawResponseBody> {
    override suspend fun invoke(): ApiResult<RawResponseBody> {
        return repository.remoteDataSource.getAllLeaveTypes(request)
    }
}
