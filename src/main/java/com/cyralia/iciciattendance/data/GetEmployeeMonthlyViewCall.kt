package com.cyralia.iciciattendance.data

import network.ApiResult
import com.cyralia.iciciattendance.modules.attendancehistory.GetEmployeeMonthlViewRequest
import http.RawResponseBody

/**
 * The request is captured once at construction; a different request needs a new call object.
 */
class GetEmployeeMonthlyViewCall (private val repository: DataRepository, private val request: GetEmployeeMonthlViewRequest) : suspend () -> ApiResult<RawResponseBody> {
    override suspend fun invoke(): ApiResult<RawResponseBody> {
        return repository.remoteDataSource.getEmployeeMOnthlyView(request)
    }
}
