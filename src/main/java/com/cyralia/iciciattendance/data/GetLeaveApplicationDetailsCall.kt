package com.cyralia.iciciattendance.data

import network.ApiResult
import com.cyralia.iciciattendance.modules.leavemanagement.GetLeaveAppDetailsRequest
import http.RawResponseBody

/**
 * Whatever ApiResult the data source returns is passed through unchanged, with no retry or
 * mapping.
 */
class GetLeaveApplicationDetailsCall (private val repository: DataRepository, private val request: GetLeaveAppDetailsRequest) : suspend () -> ApiResult<RawResponseBody> {
    override suspend fun invoke(): ApiResult<RawResponseBody> {
        return repository.remoteDataSource.getLeaveApplicationDetails(request)
    }
}
