/*
 * OkHttp interceptor that forwards each request unchanged and logs a socket timeout through Timber
 * before rethrowing it.
 */
package com.cyralia.iciciattendance.di

import timber.log.Timber
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.net.SocketTimeoutException

class TimeoutInterceptorImpl  : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var response: Response
        // The request is sent once; a socket timeout is reported as SocketTimeoutException.
        try {
            response = chain.proceed(chain.request())
        } catch (e: SocketTimeoutException) {
            Timber.d("isConnection is TimedOut $e")
            // A new exception is thrown, so the original message and stack trace survive only in
            // the log line above.
            throw SocketTimeoutException()
        }
        return response
    }
}
