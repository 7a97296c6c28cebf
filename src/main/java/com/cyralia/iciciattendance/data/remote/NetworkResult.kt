/*
 * Success holds non-null data and no message. Error holds a message and optional data. Loading
 * holds neither.
 */
package com.cyralia.iciciattendance.data.remote

sealed class NetworkResult<T : Any> constructor(
    val data: T? = null,
    val message: String? = null
) {

    class Success<T : Any>(data: T) : NetworkResult<T>(data)

    class Error<T : Any>(message: String, data: T? = null) : NetworkResult<T>(data, message)

    class Loading<T : Any> : NetworkResult<T>(null, null)
}
