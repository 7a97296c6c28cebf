package app.rules

import android.content.Context
import com.android.volley.RequestQueue

/** Sends the SDK's requests to its server on the shared queue. */
object ApiClient {
    var context: Context? = null
    var requestQueue: RequestQueue? = null
}
