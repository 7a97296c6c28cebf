/*
 * Turns a monthly-view request for an employee into a suspending function value; invoking it
 * forwards the request through the repository's remote data source.
 */
package com.cyralia.iciciattendance.data

import retrofit2.Response
import com.cyralia.iciciattendance.modules.attendancehistory.GetEmployeeMonthlViewRequest
import okhttp3.ResponseBody

class GetEmployeeMonthlyViewCall (private val repository: DataRepository, private val request: GetEmployeeMonthlViewRequest) : suspend () -> Response<ResponseBody> {
    override suspend fun invoke(): Response<ResponseBody> {
        return repository.remoteDataSource.getEmployeeMOnthlyView(request)
    }
}
