package app.rules

import android.content.Context
import app.api.AffirmationResponse
import app.api.ApiRequest
import app.api.DevPropsResponse
import app.api.ServerConfigResponse
import app.config2.ProtectionController
import app.nativeloader.NativeLibLoader
import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.toolbox.JsonRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import klo.yui.bnm.NativeInteractor

/**
 * Sends the SDK's requests to its server (the base URL its native layer holds) on the shared,
 * pinned queue: each call POSTs the request's JSON to its endpoint and hands the parsed reply, or
 * the Volley error, to the caller's listeners. Each call carries the session token the native
 * layer holds (from the last successful handshake or token call), if any.
 */
object ApiClient {
    var context: Context? = null
    var requestQueue: RequestQueue? = null

    @JvmField
    val instance: ApiClient = this

    private val gson = Gson()

    fun requestAffirmation(request: ApiRequest, listener: Response.Listener<AffirmationResponse>, errorListener: Response.ErrorListener) =
        post("doaffirmation", request, AffirmationResponse::class.java, listener, errorListener)

    fun requestToken(request: ApiRequest, listener: Response.Listener<AffirmationResponse>, errorListener: Response.ErrorListener) =
        post("authtoken", request, AffirmationResponse::class.java, listener, errorListener)

    fun callBlackListingApi(request: ApiRequest, listener: Response.Listener<DevPropsResponse>, errorListener: Response.ErrorListener) =
        post("blacklisting", request, DevPropsResponse::class.java, listener, errorListener)

    fun fetchServerConfig(request: ApiRequest, listener: Response.Listener<ServerConfigResponse>, errorListener: Response.ErrorListener) =
        post("installedapps", request, ServerConfigResponse::class.java, listener, errorListener)

    /** The customer reference id call. */
    fun sendRequest(request: ApiRequest, listener: Response.Listener<DevPropsResponse>, errorListener: Response.ErrorListener) =
        post("custrefid", request, DevPropsResponse::class.java, listener, errorListener)

    /**
     * Rule results (ruleConfigDTO), the harmful list (paramId) or the rules (otherwise), by what
     * the request carries.
     */
    inline fun <reified T> send(request: ApiRequest, listener: Response.Listener<T>, errorListener: Response.ErrorListener) {
        val endpoint = when {
            request.ruleConfigDTO != null -> "ruleresult"
            request.paramId != null -> "harmfullist"
            else -> "rulesconfig"
        }
        post(endpoint, request, object : TypeToken<T>() {}.type, listener, errorListener)
    }

    fun <T> post(endpoint: String, request: ApiRequest, type: Type, listener: Response.Listener<T>, errorListener: Response.ErrorListener) {
        NativeLibLoader.awaitOrLoad()
        val url = NativeInteractor.getBaseUrl() + endpoint
        val session = NativeInteractor.getSessionToken().ifEmpty { null }
        queue().add(GsonRequest(url, gson.toJson(request), type, session, listener, errorListener))
    }

    /** The queue the start path built, or one built now on the SDK's context. */
    private fun queue(): RequestQueue = requestQueue ?: synchronized(this) {
        requestQueue ?: NetworkCallSingleton.createRequestQueue(context ?: ProtectionController.appContext).also {
            NetworkCallSingleton.requestQueue = it
            requestQueue = it
        }
    }

    private class GsonRequest<T>(
        url: String,
        body: String,
        private val type: Type,
        private val session: String?,
        listener: Response.Listener<T>,
        errorListener: Response.ErrorListener
    ) : JsonRequest<T>(Request.Method.POST, url, body, listener, errorListener) {
        init {
            setShouldCache(false)
        }

        override fun getHeaders(): MutableMap<String, String> =
            if (session == null) mutableMapOf() else mutableMapOf("Authorization" to "Bearer $session")

        override fun parseNetworkResponse(response: NetworkResponse): Response<T> = try {
            val text = String(response.data, charset(HttpHeaderParser.parseCharset(response.headers, "utf-8")))
            Response.success(Gson().fromJson<T>(text, type), HttpHeaderParser.parseCacheHeaders(response))
        } catch (e: Exception) {
            Response.error(ParseError(e))
        }
    }
}
