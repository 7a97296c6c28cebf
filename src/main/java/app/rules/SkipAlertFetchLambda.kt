/*
 * Sends the given rules to the skip alert API together with device, request and channel details,
 * and handles the reply through static callbacks. A success reply clears the stored skip rules or,
 * when refreshing, the location denials. A failure may start an auth job on a 401 and also goes
 * through a bounded retry that calls back into the owner's callSkipAlertApi.
 */
package app.rules

import app.api.ApiRequest
import app.config.AppConstants
import app.config2.AppState
import app.logging.SecurityHelper
import app.model.FeatureConfig
import app.prefs.store.RuleDispatcher
import app.scan.RuleStore
import app.scan.ScanUtils
import com.android.volley.Response
import com.android.volley.VolleyError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope

class SkipAlertFetchLambda(
    private val rules: MutableList<RuleConfigDTO?>,
    private val owner: ConfigCaller,
    private val refresh: Boolean
) {

    fun fetch() {
        try {
            // An empty list sends nothing, so no callback runs.
            if (rules.isNotEmpty()) {
                val request = ApiRequest()
                request.deviceDetails = DeviceInfo.instance!!.getDeviceDetails()
                request.requestInfo = if (DeviceInfo.instance != null) {
                    DeviceInfo.getRequestInfo()
                } else {
                    null
                }

                request.clientInfoHandshake = AppState.channelInfo
                request.ruleConfigDTO = rules
                SecurityHelper.instance.debug(owner.tag, "request:-" + rules.size)
                // The !! throws when no channel info is set; the catch below logs that exception,
                // and no request goes out.
                request.channelId = AppState.channelInfo?.channelId!!
                // The listeners capture these copies and forward them to the companion callbacks,
                // so the reply is handled without this instance.
                val o = owner
                val r = rules
                val rf = refresh

                val resp = Response.Listener { response: FeatureConfig? ->
                    onSkipAlertResponse(o, r, rf, response)
                }
                val err = Response.ErrorListener { error: VolleyError? ->
                    onRequestError(o, r, rf, error)
                }
                ApiClient.send(request, resp, err)

            }
        } catch (e: Exception) {
            SecurityHelper.instance.e(owner.tag, e.toString())
        }
    }

    companion object {

        // Calls the skip alert API again, at most twice in total
        @JvmStatic
        fun retryRequest(
            owner: ConfigCaller,
            rules: MutableList<RuleConfigDTO?>,
            refresh: Boolean
        ) {
            // The counter lives in AppConstants and is shared by every caller. Starting from 0, it
            // allows two increments (0 to 1 and 1 to 2), then stops.
            if (AppConstants.retryCount < 2) {
                AppConstants.retryCount++
                SecurityHelper.instance.debug(AppConstants.tag,"Retrying SkipAlertAPI: Retry Attempt ${AppConstants.retryCount}")
                owner.callSkipAlertApi(rules, refresh)
            }
        }

        @JvmStatic
        fun onRequestError(
            owner: ConfigCaller,
            rules: MutableList<RuleConfigDTO?>,
            refresh: Boolean,
            error: VolleyError?
        ) {
            SecurityHelper.instance.debug(owner.tag,"CheckSkipAlertAPI: error:  ${error?.toString()}")

            val code = ErrorCodes.codeOf(error)

            // A 401 can both start the auth job and still reach the retry below, because the two
            // checks are independent.
            if (code == 401) {
                if (!RuleStore.isReady ) {
                    // unauthorized: start the auth job with a listener for these rules
                    GlobalScope.launch(
                        Dispatchers.IO,
                        block = AuthTokenJob(
                            code,
                            "ID6",
                            AuthListener2(owner, rules)
                        )
                    )

                }
            }
            // A null error skips the retry path, so only a real VolleyError can lead back to
            // retryRequest.
            if (error != null) {
                ScanUtils.runWithRetry({ retryRequest(owner, rules, refresh) }, error)
            }
        }

        @JvmStatic
        fun onSkipAlertResponse(
            owner: ConfigCaller,
            rules: MutableList<RuleConfigDTO?>,
            refresh: Boolean,
            feature: FeatureConfig?
        ) {
            // A null feature is ignored without any log; any status other than S only logs its
            // description.
            if (feature != null && feature.status.equals("S")) {

                SecurityHelper.instance.debug(owner.tag,"callSkipAlertApi-ResponseSize:" + rules.size)

                // The refresh flag picks which store list is cleared: a first fetch clears skip
                // rules, and a refresh clears location denials.
                if (!refresh) {
                    RuleDispatcher.store()!!.clearSkipRules()
                } else {
                    RuleDispatcher.store()!!.clearLocationDenials()
                }
            } else if (feature != null) {
                SecurityHelper.instance.e(owner.tag, "callSkipAlertApi:-${feature.statusDesc!!}")
            }
        }
    }
}
