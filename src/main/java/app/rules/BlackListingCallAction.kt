package app.rules

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope
import app.api.ApiRequest
import app.api.DevPropsResponse
import app.config2.AppState
import app.logging.SecurityHelper
import app.scan.RuleStore
import com.android.volley.Response
import com.android.volley.VolleyError

/**
 * Network Action: Dispatches the Blacklisting API call.
 *
 *  - A 401 failure starts a token refresh when none is running.
 *
 */
class BlackListingCallAction(
    private val owner: ConfigCaller,
    private val pbid: String
) {
    fun run() {
        try {
            val request = ApiRequest()

            // Throws when DeviceInfo has no instance; the catch below logs it and no API call is
            // made.
            val details = DeviceInfo.instance!!.deviceDetails()
            details.pbid = pbid
            request.deviceDetails = details

            val info = if (DeviceInfo.instance != null) DeviceInfo.requestInfo() else null
            request.requestInfo = info
            // The same handshake supplies channelId next; a null handshake or channel id throws
            // there and the call is skipped.
            request.clientInfoHandshake = AppState.clientInfoHandshake

            // The handshake must carry a channel id at this point
            request.channelId = AppState.clientInfoHandshake?.channelId!!

            ApiClient.callBlackListingApi(
                request,
                Response.Listener { response -> onBlackListResponse(owner, response) },
                Response.ErrorListener { error -> onBlackListError(owner, pbid, error) }
            )
        } catch (e: Exception) {
            SecurityHelper.instance.log(owner.tag, "callBlackListingApi API: Error: ====::: $e", e)
        }
    }

    companion object {
        /**
         * Runs when the listener fires, outside run()'s try, so a null statusDesc throws uncaught
         * here; a null response does nothing.
         */
        private fun onBlackListResponse(owner: ConfigCaller, response: DevPropsResponse?) {
            // A received response is expected to carry a status description
            if (response != null && response.status.equals("S")) {
                response.statusDesc!!
            } else {
                response?.let {
                    it.statusDesc!!
                }
            }
        }

        /**
         * Only a 401 with no refresh already running starts AuthTokenJob; every other status is
         * dropped without a retry.
         */
        private fun onBlackListError(owner: ConfigCaller, pbid: String, error: VolleyError?){
            error?.toString()
            val i2 = ErrorCodes.statusCode(error)

            // On a 401 while no token refresh is running, refresh the token.
            if (i2 == 401 && !RuleStore.isTokenRefreshing) {
                val listener = RuleStorer(owner, pbid)
                val authTokenJob = AuthTokenJob(i2, "ID7", listener)
                GlobalScope.launch(Dispatchers.IO, block = authTokenJob)
            }
        }
    }
}
