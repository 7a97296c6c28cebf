package com.cyralia.iciciattendance.di

import H5.a_2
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

            a_2.a.c("isConnectionTimedOut() => $resp")

            return false
        } catch (e: SocketTimeoutException) {

            a_2.a.c("isConnection is TimedOut $e")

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
