/*
 * Fetches the rule configuration. execute fills an ApiRequest with device details, request info,
 * the channel handshake and id, and the last rule-modification timestamp from preferences, then
 * sends it through ApiClient. A response with status "S" is handed to RulesConfigCallAction on the
 * IO dispatcher, and any other non-null response is shown as a DisplayRule with code -8. Network
 * errors go to handleError, which on a 401 may request a new token and otherwise shows a -9 rule
 * with the error detail.
 */
package app.rules

import app.config.PreferenceStore
import app.config2.AppState
import app.logging.SecurityHelper
import app.model.DisplayRule
import app.model.FeatureConfig
import app.api.ApiRequest
import app.scan.RuleStore
import com.android.volley.Response
import com.android.volley.VolleyError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope

class RulesConfigCall(private val owner: AffirmationService) {
    suspend fun execute() {
        try {
            val apiCall = ApiRequest()

            val deviceInfoStr = DeviceInfo.instance
            apiCall.setDeviceDetails(deviceInfoStr!!.deviceDetails())

            val infoStrMsg = if (DeviceInfo.instance != null) {
                DeviceInfo.requestInfo()
            } else null

            apiCall.setRequestInfo(infoStrMsg)

            apiCall.setClientInfoHandshake(AppState.channelInfo)

            apiCall.setChannelId(AppState.channelInfo!!.channelId)

            val prefs = PreferenceStore.instance
            // The timestamp falls back to an empty string when the store or the value is missing,
            // so the request always carries a non-null value.
            val dateValue = prefs?.getString("", "app_protectt_dateTimeForRuleConfigAPI")?.toString() ?: ""
            apiCall.setLastRuleModifyMobReq(dateValue.toString())

            val listener = Response.Listener<FeatureConfig> { response -> handleResponse(owner, response) }

            val errorListener = Response.ErrorListener { error -> handleError(owner, error) }

            ApiClient.send(apiCall, listener, errorListener)
        } catch (e: Exception) {
            SecurityHelper.instance.log(owner.tag, "callRulesConfig: Error: =====>>:: $e", e)
        }
    }

    companion object {
        fun handleResponse(owner: AffirmationService, response: FeatureConfig?) {
            if (response != null && response.status.equals("S")) {
                GlobalScope.launch(Dispatchers.IO) { RulesConfigCallAction(response, owner).run() }
                return
            }
            // A null response is dropped without any display.
            response?.let {
                owner.appState.show(DisplayRule(-8, it.status, "RulesConfig FailedResponse ${it.statusDesc} --- Error code: 503"))
            }
        }

        fun handleError(owner: AffirmationService, error: VolleyError?) {
            var codeStr = ErrorCodes.code(error)
            // A 401 never reaches the -9 display path; when retry is disabled, it is simply
            // ignored.
            if (codeStr == 401) {
                // On an authorization failure, request a new token unless that is switched off
                if (!RuleStore.isAuthRetryDisabled) {
                    val authListener = RulesAuthListener(owner)
                    GlobalScope.launch(Dispatchers.IO, block = AuthTokenJob(codeStr, "ID8", authListener))
                }
                return
            }

            // For a non-null error, the text has the form "error|message|localized|status", and
            // any null part appears as the text null.
            val errorBuilder = StringBuilder()
            if (error != null) {
                val messageString = "|"
                errorBuilder.append(error.toString())
                errorBuilder.append(messageString)
                errorBuilder.append(error.message)
                errorBuilder.append(messageString)

                val localizedMsg = error.localizedMessage
                errorBuilder.append(localizedMsg?.toString())

                val statusCode = error.networkResponse?.statusCode
                errorBuilder.append(messageString)
                errorBuilder.append(statusCode?.toString())
            }

            val combinedMsg = errorBuilder.toString()
            // Only a null error leaves the builder empty, which gives the fixed fallback text.
            val errorMsg = if (combinedMsg.isEmpty()) "error msg is null" else combinedMsg
            val fullMsg = "RulesConfig errorcode else Error code: $codeStr||$errorMsg"
            owner.appState.show(DisplayRule(-9, "F", fullMsg))
        }
    }
}
