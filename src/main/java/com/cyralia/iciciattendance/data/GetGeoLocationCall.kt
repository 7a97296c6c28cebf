/*
 * Wraps a geolocation request as a suspending function value; invoke hands the stored request to
 * the repository's remote data source.
 */
package com.cyralia.iciciattendance.data

import retrofit2.Response
import com.cyralia.iciciattendance.modules.markattendance.GetGeoLocationRequest
import okhttp3.ResponseBody

class GetGeoLocationCall (private val repository: DataRepository, private val request: GetGeoLocationRequest) : suspend () -> Response<ResponseBody> {
    override suspend fun invoke(): Response<ResponseBody> {
        return repository.remoteDataSource.getGeoLocation(request)
    }
}
