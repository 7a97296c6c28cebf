package com.cyralia.iciciattendance.data

import network.ApiResult
import com.cyralia.iciciattendance.modules.markattendance.GetGeoLocationRequest
import http.RawResponseBody

/**
 * Must run inside a coroutine; the request goes out only on invoke, not at construction.
 */
class GetGeoLocationCall (private val repository: DataRepository, private val request: GetGeoLocationRequest) : suspend () -> ApiResult<RawResponseBody> {
    override suspend fun invoke(): ApiResult<RawResponseBody> {
        return repository.remoteDataSource.getGeoLocation(request)
    }
}
