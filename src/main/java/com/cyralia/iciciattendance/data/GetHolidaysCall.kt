/*
 * Holds a holiday request and exposes it as a parameterless suspending call, returning the remote
 * data source's Response unchanged.
 */
package com.cyralia.iciciattendance.data

import retrofit2.Response
import com.cyralia.iciciattendance.modules.holiday.GetHolidayRequest
import okhttp3.ResponseBody

class GetHolidaysCall (private val repository: DataRepository, private val request: GetHolidayRequest) : suspend () -> Response<ResponseBody> {
    override suspend fun invoke(): Response<ResponseBody> {
        return repository.remoteDataSource.getHolidays(request)
    }
}
