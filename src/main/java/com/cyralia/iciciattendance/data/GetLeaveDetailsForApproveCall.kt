package com.cyralia.iciciattendance.data

import network.ApiResult
import com.cyralia.iciciattendance.modules.leavemanagement.LeaveDetailsForApproveRequest
import http.RawResponseBody

/**
 * Wraps one data-source method so callers can run it as a plain suspend lambda.
 */
class GetLeaveDetailsForApproveCall (private val repository: DataRepository, private val request: LeaveDetailsForApproveRequest) : suspend () -> ApiResult<RawResponseBody> {
    override suspend fun invoke(): ApiResult<RawResponseBody> {
        return repository.remoteDataSource.getLeaveDetailsForApprove(request)
    }
}
