package com.cyralia.iciciattendance.data

import retrofit2.Response
import com.cyralia.iciciattendance.modules.leavemanagement.GetLeaveAppDetailsRequest
import okhttp3.ResponseBody

/**
 * Whatever Response the data source returns is passed through unchanged, with no retry or
 * mapping.
 */
class GetLeaveApplicationDetailsCall (private val repository: DataRepository, private val request: GetLeaveAppDetailsRequest) : suspend () -> Response<ResponseBody> {
    override suspend fun invoke(): Response<ResponseBody> {
        return repository.remoteDataSource.getLeaveApplicationDetails(request)
    }
}
