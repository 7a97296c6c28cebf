/*
 * Sets fixed headers on every outgoing request: a JSON content type, an X-Api-Key,
 * x-mock-match-request-body set to true, and an Accept of any type. header() replaces any earlier
 * value under the same name.
 */
package com.cyralia.iciciattendance.data.remote

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class NetworkInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val builder: Request.Builder = chain.request().newBuilder()

        builder.header(
            "Content-Type", "application/json"
        )
           builder.header(
            "X-Api-Key", "YOUR_API_KEY"
        )

        builder.header(
            "x-mock-match-request-body", "true"
        )

        builder.header(
            "Accept", "*/*"
        )
        return chain.proceed(builder.build())
    }



}
