/*
 * Turns a suspend Retrofit call into a NetworkResult. A successful response with a non-null body
 * becomes Success, and every other outcome, including a thrown exception, becomes an Error whose
 * message error() prefixes.
 */
package com.cyralia.iciciattendance.data.remote

import retrofit2.Response

import java.net.SocketTimeoutException

abstract class BaseApiResponse {

    suspend fun <T : Any> safeApiCall(apiCall: suspend () -> Response<T>): NetworkResult<T> {
        try {
            val response = apiCall()
            if (response.isSuccessful())
                response.body()?.let {
                    return NetworkResult.Success(it)
                }
            // Reached on a non-2xx status or a null body, for example a 404 with "Not Found" gives
            // "Api call failed :-404 Not Found".
            return error("${response.code()} ${response.message()}")
        } catch (e: Exception) {
            if (e is SocketTimeoutException) {
                return error("Request time out.Please try again.")
            }
            return error(e.message ?: e.toString())

        }
    }

    private fun <T : Any> error(errorMessage: String): NetworkResult<T> =
        NetworkResult.Error("Api call failed :-$errorMessage", null)
}
