/*
 * Binds an employee-list request to a suspending no-argument function that forwards it to the
 * remote data source.
 */
package com.cyralia.iciciattendance.data

import retrofit2.Response
import com.cyralia.iciciattendance.modules.attendancehistory.GetEmployeeListRequest
import okhttp3.ResponseBody

class GetEmployeeListCall(private val repository: DataRepository, private val request: GetEmployeeListRequest) : suspend () -> Response<ResponseBody> {
    override suspend fun invoke(): Response<ResponseBody> {
        // Repeated invokes send the same request again.
        return repository.remoteDataSource.getEmployeeList(request)
    }
}
