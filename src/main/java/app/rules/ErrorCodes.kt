package app.rules

import com.android.volley.VolleyError

/**
 * The HTTP status of a failed server call. An error without a response (no connection, timeout)
 * and a null error give -1.
 */
object ErrorCodes {
    fun statusCode(error: VolleyError?): Int = error?.networkResponse?.statusCode ?: -1

    fun code(error: VolleyError?): Int = statusCode(error)

    fun codeOf(error: VolleyError?): Int = statusCode(error)

    fun fromError(error: VolleyError?): Int = statusCode(error)
}
