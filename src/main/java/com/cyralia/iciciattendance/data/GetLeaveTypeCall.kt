package com.cyralia.iciciattendance.data

import network.ApiResult
import com.cyralia.iciciattendance.modules.leavemanagement.GetLeaveTypeRequest
import http.RawResponseBody

/**
 * Repeated invokes repeat the remote request; nothing here keeps the last result.
 */
class GetLeaveTypeCall (private val repository: DataRepository, private val request: GetLeaveTypeRequest) : suspend () -> ApiResult<RawResponseBody> {
    override suspend fun invoke(): ApiResult<RawResponseBody> {
        return repository.remoteDataSource.getLeaveType(request)
    }
}
