package app.rules

import app.api.ApiRequest
import app.config2.AppState
import app.logging.SecurityHelper
import app.prefs.store.BlackListPrefsHolder
import app.protect.interactor.sslPinStorer
import com.android.volley.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import share.pref.CryptoHelper

/**
 * Refreshes the SSL pin: asks the server for its current key pin and expiry, stores both (the
 * expiry encrypted with the SDK's stored secret, as RuleStore.isExpired reads it), then calls
 * [onDone].
 */
class SslRefreshTask(private val owner: AffirmationService, private val onDone: () -> Unit) {

    suspend operator fun invoke() {
        try {
            val request = ApiRequest()
            request.deviceDetails = DeviceInfo.instance!!.deviceDetails()
            request.requestInfo = DeviceInfo.requestInfo()
            request.clientInfoHandshake = AppState.channelInfo
            ApiClient.post("sslpin", request, SslPinResponse::class.java, Response.Listener<SslPinResponse> { response ->
                if (response != null && response.status == "S" && !response.publicKey.isNullOrEmpty()) {
                    val date = CryptoHelper.encrypt(response.expiryDate, BlackListPrefsHolder.instance.value.secretKey())
                    GlobalScope.launch(Dispatchers.IO) {
                        sslPinStorer(response.publicKey!!, date)
                        onDone()
                    }
                } else {
                    SecurityHelper.log(owner.tag, "SSL pin refresh: ${response?.status} ${response?.statusDesc}")
                }
            }, Response.ErrorListener { error -> SecurityHelper.log(owner.tag, "SSL pin refresh: $error") })
        } catch (e: Exception) {
            SecurityHelper.logError(owner.tag, "SSL pin refresh: $e", e)
        }
    }

    /** The server's current pin and its expiry (dd-MM-yyyy HH:mm:ss). */
    class SslPinResponse(
        var status: String? = null,
        var statusDesc: String? = null,
        var publicKey: String? = null,
        var expiryDate: String? = null
    )
}
