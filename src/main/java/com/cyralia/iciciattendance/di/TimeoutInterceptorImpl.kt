package com.cyralia.iciciattendance.di

import timber.log.Timber
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.net.SocketTimeoutException

class TimeoutInterceptorImpl  : Interceptor {
    // Sends the request once as a probe; a socket timeout there is reported as true
    private fun isConnectionTimedOut(chain: Interceptor.Chain): Boolean {
        try {
            val re = chain.proceed(chain.request())

            val resp = re.toString()

            // Closing the probe response frees its connection before the second send.
            re.close()

            Timber.d("isConnectionTimedOut() => $resp")

            return false
        } catch (e: SocketTimeoutException) {

            Timber.d("isConnection is TimedOut $e")

            return true
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var response: Response
        // The probe and the call below are separate sends, so a request that does not time out
        // reaches the server twice.
        if (isConnectionTimedOut(chain)) {
            throw SocketTimeoutException()
        } else {
            response = chain.proceed(chain.request())
            return response
        }
    }
}
