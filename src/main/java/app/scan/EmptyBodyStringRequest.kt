/*
 * A Volley POST string request whose body is always empty, labeled as UTF-8 plain text, with the
 * response string passed to the given listeners.
 */
package app.scan

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

internal class EmptyBodyStringRequest(
    url: String,
    listener: Response.Listener<String>,
    errorListener: Response.ErrorListener
) : StringRequest(Request.Method.POST, url, listener, errorListener) {
    override fun getBody(): ByteArray = "".toByteArray(Charsets.UTF_8)
    override fun getBodyContentType(): String = "text/plain; charset=utf-8"
}
