/*
 * Wraps a GetNoofDaysRequest so that invoking the object from a coroutine calls getNoofDays on the
 * remote data source and returns its raw response.
 */
package com.cyralia.iciciattendance.data

import retrofit2.Response
import com.cyralia.iciciattendance.modules.leavemanagement.GetNoofDaysRequest
import okhttp3.ResponseBody

internal class NoofDaysCall(private val repository: DataRepository,private val getNoofDaysRequest: GetNoofDaysRequest) {
    suspend operator fun invoke(): Response<ResponseBody> {
        return repository.remoteDataSource.getNoofDays(getNoofDaysRequest)
    }
}
