/*
 * Sends a device-details request through ApiClient and hands its outcome to two companion
 * handlers. sync builds an ApiRequest from DeviceInfo and the shared channelInfo, and registers
 * listeners that forward a DevPropsResponse to handleResponse and a VolleyError to
 * handleAuthError. A failure while building or sending is caught and logged under the manager's
 * tag.
 */
package app.rules

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope
import app.api.ApiRequest
import app.api.DevPropsResponse
import app.handshake.channelInfo
import app.logging.SecurityHelper
import app.session.authRetryBlocked
import com.android.volley.Response
import com.android.volley.VolleyError

class CustRefIdSync(private val manager: AffirmationService) {

    companion object {
        fun handleResponse(manager: AffirmationService, rawResponse: DevPropsResponse?) {
            // Status is compared with "S" case-sensitively; a null response does nothing, and
            // either branch throws if statusDesc is null.
            if (rawResponse != null && "S".equals(
                    rawResponse.status,
                    ignoreCase = false
                )
            ) {
                writeLogs(rawResponse.statusDesc!!)
            } else rawResponse?.apply {
                writeLogs(statusDesc!!)
            }
        }

        fun handleAuthError(
            manager: AffirmationService,
            volleyError: VolleyError?
        ) {
            writeLogs(volleyError?.toString())

            val statusCode = ErrorCodes.statusCode(volleyError)
            // Only a 401 while authRetryBlocked is false starts an AuthTokenJob on the IO
            // dispatcher; any other status code is only logged.
            if (statusCode == 401 && !authRetryBlocked) {
                GlobalScope.launch(
                    Dispatchers.IO,
                    block = AuthTokenJob(
                        statusCode,
                        "ID7",
                        ApiCallbackImpl(manager)
                    )
                )

            }

        }
    }

    fun sync() {
        try {
            val request = ApiRequest().apply {
                // DeviceInfo.instance must already exist, and a null channelInfo throws at the
                // channelId line; both failures end in the catch below.
                deviceDetails = DeviceInfo.instance!!.details()
                requestInfo = DeviceInfo.instance?.requestInfo()
                clientInfoHandshake = channelInfo
                channelId = channelInfo?.channelId!!
            }

            val listener = Response.Listener<DevPropsResponse> { rawResponse ->
                handleResponse(manager, rawResponse)
            }
            val errorListener = Response.ErrorListener { volleyError ->
                handleAuthError(manager, volleyError)
            }

            ApiClient.instance.sendRequest(
                request,
                listener,
                errorListener
            )

        } catch (e: Exception) {
            SecurityHelper.instance.log(
                manager.tag,
                "callCustRefId API: Error: ====::: $e",
                e
            )
        }

    }
}
