/*
 * Wraps the app-version query as a parameterless suspending function; each invoke calls the remote
 * data source afresh.
 */
package com.cyralia.iciciattendance.data

import retrofit2.Response
import okhttp3.ResponseBody

class GetAppVersionCall (private val repository: DataRepository): suspend () -> Response<ResponseBody> {
    override suspend fun invoke(): Response<ResponseBody> {
        return repository.remoteDataSource.getAppVersion()
    }
}
