package com.cyralia.iciciattendance.data

import network.ApiResult
import com.cyralia.iciciattendance.modules.holiday.GetHolidayRequest
import http.RawResponseBody

/**
 * Constructing this sends nothing; the holiday request is made each time it is invoked.
 */
class GetHolidaysCall (private val repository: DataRepository, private val request: GetHolidayRequest) : suspend () -> ApiResult<RawResponseBody> {
    override suspend fun invoke(): ApiResult<RawResponseBody> {
        return repository.remoteDataSource.getHolidays(request)
    }
}
