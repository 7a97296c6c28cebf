/*
 * Builds a server-config request from device details, the handshake held in AppState and the
 * installed app list, sends it through ApiClient, and passes the outcome to the companion
 * handlers. A success status starts ServerConfigFetchLambda on the IO dispatcher, while a 401
 * error starts an AuthTokenJob whose listener gets the same inputs. Any exception raised while
 * building or sending is logged and not rethrown.
 */
package app.rules

import app.api.ApiRequest
import app.api.ServerConfigResponse
import app.config2.AppState
import app.logging.SecurityHelper
import app.model.Rule
import app.scan.RuleStore
import app.scan3.ScanFacade
import com.android.volley.Response
import com.android.volley.VolleyError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope

class CallServerConfig(
    private val installedApps: List<String>,
    private val host: AffirmationService,
    private val callback: ScanFacade,
    private val listener: Rule
) {
    fun call() {
        try {
            val request = ApiRequest()
            // A null DeviceInfo.instance throws here, before the check on the next line, and ends
            // in the catch below with no request sent.
            request.deviceDetails = DeviceInfo.instance!!.deviceDetails()
            request.requestInfo = if (DeviceInfo.instance != null) DeviceInfo.requestInfo() else null
            request.clientInfoHandshake = AppState.clientInfoHandshake
            // A missing handshake also throws here, so no request goes out without a channel id.
            request.channelId = AppState.clientInfoHandshake!!.channelId
            request.installedApps = installedApps

            ApiClient.fetchServerConfig(
                request,
                Response.Listener<ServerConfigResponse> { response ->
                    onResponse(host, callback, installedApps, listener, response)
                },
                Response.ErrorListener { error ->
                    onError(host, installedApps, callback, listener, error)
                }
            )
        } catch (e: Exception) {
            SecurityHelper.instance.error(host.TAG, "callI4CServerConfig: Error: =====>>:: " + e, e)
        }
    }

    companion object {
        private fun onResponse(
            host: AffirmationService,
            callback: ScanFacade,
            installedApps: List<String>,
            listener: Rule,
            response: ServerConfigResponse?
        ) {
            // The status must equal "S" exactly, case included; a null response is dropped with
            // nothing logged.
            if (response != null && response.status.equals("S", ignoreCase = false)) {
                // The fetch runs in GlobalScope, so it is tied to no lifecycle and keeps running
                // after this handler returns.
                GlobalScope.launch(Dispatchers.IO) { ServerConfigFetchLambda(callback, installedApps, response, listener, host).execute() }
            } else if (response != null) {
                SecurityHelper.instance.log(host.TAG, "callI4CServerConfig: Error: =====>>:: " + response.statusDesc)
            }
        }

        private fun onError(
            host: AffirmationService,
            installedApps: List<String>,
            callback: ScanFacade,
            listener: Rule,
            error: VolleyError?
        ) {
            // Any code other than 401, or a 401 while RuleStore.authInProgress is set, ends here
            // with nothing logged.
            val code = ErrorCodes.code(error)
            // Unauthorized: re-authenticate unless that is already in progress, then retry through the callback
            if (code == 401 && !RuleStore.authInProgress) {
                val authListener = ScanInstalledAppsCallback(host, installedApps, callback, listener)
                GlobalScope.launch(Dispatchers.IO, block = AuthTokenJob(code, "ID7", authListener, null))
            }
        }
    }
}
