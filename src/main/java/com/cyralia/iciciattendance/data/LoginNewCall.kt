/*
 * Holds a LoginRequestNew and, when invoked from a coroutine, passes it to loginNew on the
 * repository's remote data source.
 */
package com.cyralia.iciciattendance.data

import retrofit2.Response
import com.cyralia.iciciattendance.modules.login.LoginRequestNew
import okhttp3.ResponseBody

internal class LoginNewCall(private val repository: DataRepository,private val loginRequestNew: LoginRequestNew) {
    /**
     * Callers get the unparsed response body.
     */
    suspend operator fun invoke(): Response<ResponseBody> {
        return repository.remoteDataSource.loginNew(loginRequestNew)
    }
}
