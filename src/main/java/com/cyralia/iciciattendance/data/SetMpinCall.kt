/*
 * Wraps one MPIN-setting request so that invoking the object sends it through the repository's
 * remote data source and returns the raw Retrofit response.
 */
package com.cyralia.iciciattendance.data

import retrofit2.Response
import okhttp3.ResponseBody

import com.cyralia.iciciattendance.modules.mpin.MpinRequest

class SetMpinCall(private val repository: DataRepository, private val mpinRequest: MpinRequest) {
    suspend operator fun invoke(): Response<ResponseBody> {
        return repository.remoteDataSource.setMpin(mpinRequest)
    }
}
