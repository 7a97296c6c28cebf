/*
 * Asks the server for the harmful-app list and syncs a successful reply in the background. invoke
 * builds an ApiRequest from the device details, the request info, the client handshake and its
 * channel id, the stored last-rule-modify stamp and the param id. It then sends the request
 * through ApiClient with a response callback and an error callback. A reply with status "S" starts
 * HarmfulConfigSync on the IO dispatcher. Other replies log statusDesc, and errors are dropped.
 */
package app.rules

import app.config.PreferenceStore
import app.config2.AppState
import app.logging.SecurityHelper
import app.model.HarmfulListResponse
import app.scan2.PreferenceStore as ParamStore
import com.android.volley.VolleyError
import app.api.ApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HarmfulConfigFetcher(
    private val owner: ConfigCaller) {
    companion object {
        private fun onHarmfulConfigResponse(owner: ConfigCaller,response: HarmfulListResponse?) {
            // A null response is neither synced nor logged.
            if (response != null && response.status.equals("S")) {
                GlobalScope.launch(Dispatchers.IO) {
                    HarmfulConfigSync(owner, response).sync()

                }
            } else if (response != null) {

                SecurityHelper.log(owner.TAG, "callHarmFulAppConfig: Error: =====>>:: " + response.statusDesc)
            }
        }

        private fun onHarmfulConfigError(owner: ConfigCaller,error: VolleyError?) {
            // Request failures are not reported.
        }

    }

    suspend operator fun invoke() {
        try {

            val request = ApiRequest()
            request.setDeviceDetails(DeviceInfo.instance!!.details())

            request.setRequestInfo(if (DeviceInfo.instance != null) DeviceInfo.requestInfo() else null)
            request.setClientInfoHandshake(AppState.clientInfoHandshake)
            var channel_id = AppState.clientInfoHandshake?.channelId
            // A missing handshake or channel id throws here, and the catch below logs it, so no
            // request is sent.
            request.channelId=(channel_id!!)
            // Falls back to an empty string when the store or the stored value is missing.
            request.harmfulListLastRuleModify=(PreferenceStore.instance?.getString("", "app_protectt_harmfulListLastRuleModify")?.toString() ?: "")
            request.paramId=(ParamStore.paramId)
            ApiClient.send(request, { response: HarmfulListResponse? -> onHarmfulConfigResponse(owner,response) }, { error-> onHarmfulConfigError(owner,error) })
        } catch (e1: Exception) {

            SecurityHelper.logError(owner.TAG, "callHarmFulAppConfig: Error: =====>>:: $e1", e1)
        }

    }


}
