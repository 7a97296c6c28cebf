package com.cyralia.iciciattendance.data

import retrofit2.Response as ApiResult
import com.cyralia.iciciattendance.modules.leavemanagement.GetLeaveAppDetailsRequest
import okhttp3.ResponseBody

/**
 * Whatever ApiResult the data source returns is passed through unchanged, with no retry or
 * mapping.
 */
class GetLeaveApplicationDetailsCall (private val repository: DataRepository, private val request: GetLeaveAppDetailsRequest) : suspend () -> ApiResult<ResponseBody> {
    override suspend fun invoke(): ApiResult<ResponseBody> {
        return repository.remoteDataSource.getLeaveApplicationDetails(request)
    }
}
