package com.cyralia.iciciattendance.data

import network.ApiResult
import http.RawResponseBody

/**
 * Takes no request; each invoke asks the remote source afresh, nothing cached here.
 */
class GetAppVersionCall (private val repository: DataRepository): suspend () -> ApiResult<RawResponseBody> {
    override suspend fun invoke(): ApiResult<RawResponseBody> {
        return repository.remoteDataSource.getAppVersion()
    }
}
