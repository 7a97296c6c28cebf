package com.cyralia.iciciattendance.data

import network.ApiResult
import com.cyralia.iciciattendance.modules.attendancehistory.GetEmployeeListRequest
import http.RawResponseBody

/**
 * Returns the raw body undecoded; reading the employee list is left to the caller.
 */
class GetEmployeeListCall(private val repository: DataRepository, private val request: GetEmployeeListRequest) : suspend () -> ApiResult<RawResponseBody> {
    override suspend fun invoke(): ApiResult<RawResponseBody> {
        return repository.remoteDataSource.getEmployeeList(request)
    }
}
