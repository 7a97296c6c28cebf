package app.rules

import app.api.AffirmationResponse
import app.api.ApiRequest
import app.config2.AppState
import app.logging.SecurityHelper
import app.scan.RuleStore
import com.android.volley.Response
import klo.yui.bnm.NativeInteractor
import kotlinx.coroutines.CoroutineScope

/**
 * Asks the server for a new session token after a call was refused with [code] (401): the token
 * call carries the channel like the handshake and is checked like it. A new token (status "S") is
 * kept and reported with onTokenReceived; anything else with onTokenFailed. While it runs,
 * RuleStore.isTokenRefreshing is set, so the other 401 paths start no second one.
 */
class AuthTokenJob(
    private val code: Int,
    private val from: String,
    private val listener: RulesCallback
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        RuleStore.isTokenRefreshing = true
        try {
            val request = ApiRequest()
            request.deviceDetails = DeviceInfo.instance!!.deviceDetails()
            request.requestInfo = DeviceInfo.requestInfo()
            request.clientInfoHandshake = AppState.channelInfo
            request.channelId = AppState.channelInfo?.channelId!!
            ApiClient.requestToken(
                request,
                Response.Listener { response -> onToken(response) },
                Response.ErrorListener { error ->
                    RuleStore.isTokenRefreshing = false
                    listener.onTokenFailed(ErrorCodes.code(error), "$from: $error")
                }
            )
        } catch (e: Exception) {
            RuleStore.isTokenRefreshing = false
            SecurityHelper.log("AppProtecttInteractor", "calloAuthToken $code $from: $e", e)
            listener.onTokenFailed(code, e.toString())
        }
    }

    private fun onToken(response: AffirmationResponse?) {
        RuleStore.isTokenRefreshing = false
        val session = response?.sessionId
        if (response != null && response.status == "S" && !session.isNullOrEmpty()) {
            NativeInteractor.setSessionToken(session)
            listener.onTokenReceived()
        } else {
            listener.onTokenFailed(code, "$from: ${response?.status} ${response?.statusDesc}")
        }
    }
}
