/*
 * Assembles an ApiRequest carrying fixed and device-derived properties plus one copied rule, then
 * hands it to ApiClient.send with callbacks that only read the reply or error. The rule comes from
 * the constructor or, when that is null, from DataHelper's rule map by ruleId. Any failure on the
 * way, including a missing rule, signature or channel id, is caught and logged under the caller's
 * tag, and then nothing is sent.
 */
package app.rules

import android.os.Build
import android.provider.Settings
import app.api.ApiRequest
import app.api.DevProps
import app.api.DevPropsResponse
import app.config.AppConstants
import app.config2.AppState
import app.config2.ProtectionController
import app.logging.SecurityHelper
import app.model.Rule
import app.scan.DataHelper
import app.scan.RuleStore
import com.android.volley.VolleyError
import signing.AppSignatureVerifier

internal class RuleConfigSendLambda(private var rule: Rule?, private val ruleId: Int, private val caller: AffirmationService) {
    fun execute() {
        try {
            val request = ApiRequest()
            val deviceDetails = DevProps()

            deviceDetails.setOs(AppConstants.osName)
            deviceDetails.setOsVersion(Build.VERSION.RELEASE)
            deviceDetails.setOsCategory("A")
            deviceDetails.setWifiMac("02:00:00:00:00:00")
            deviceDetails.setAppGenId("1")
            deviceDetails.setDeviceModel(AppConstants.deviceModel)

            val state = AppState.getController()
            deviceDetails.setDeviceId(
                Settings.Secure.getString(ProtectionController.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID)
            )

            // The first signature hash becomes the trust value; a null result throws at !! and an
            // empty array at [0], both ending in the catch below.
            deviceDetails.setTrust(
                AppSignatureVerifier.getSignatureHashes(
                    ProtectionController.getApplicationContext().getPackageManager(),
                    ProtectionController.getApplicationContext().getPackageName()
                )!![0]
            )
            request.setDeviceDetails(deviceDetails)

            request.setClientInfoHandshake(AppState.getChannelInfo())

            var targetRule = rule

            if (targetRule == null) {
                // Map.getValue throws NoSuchElementException when ruleId has no entry, so an
                // unknown id skips the send.
                targetRule = DataHelper.getRuleMap().getValue(ruleId)
            }

            // A passed-in rule whose id differs from ruleId is never sent.
            if (targetRule.getRuleid() == ruleId) {
                val payload = Rule()
                payload.setRuleid(targetRule.getRuleid())
                payload.setRuleaction(targetRule.getRuleaction())
                payload.setMdyDate(targetRule.getMdyDate())
                payload.setPostStatus(targetRule.getPostStatus())

                val id = RuleStore.sessionId()
                // The session id follows an @@ separator, so a result of ok with session S1 is
                // sent as ok@@S1.
                payload.setResult(targetRule.getResult() + "@@" + id)

                payload.setMobileSessionID(targetRule.getMobileSessionID())
                payload.setThreatDetectedFlag(targetRule.getThreatDetectedFlag())
                payload.setThreatDateAndTime(targetRule.getThreatDateAndTime())

                val rules = ArrayList<Rule>()
                rules.add(payload)
                request.setRuleConfigDTO(rules)
                // Null channel info or a null channel id throws here, before any listener is built
                // or the request is sent.
                request.setChannelId(AppState.getChannelInfo()?.channelId!!)

                val listener: com.android.volley.Response.Listener<DevPropsResponse> =
                    com.android.volley.Response.Listener<DevPropsResponse> { r -> logResponse(caller, payload, r) }

                val errorListener = com.android.volley.Response.ErrorListener { err ->
                    logError(caller, err)
                }

                // Volley calls the listener with the parsed DevPropsResponse on success and the
                // error listener with the VolleyError otherwise.
                ApiClient.send(request, listener, errorListener)
            } else {
                val log = SecurityHelper.getInstance()
            }
        } catch (e: Exception) {
            SecurityHelper.log(caller.getTag(), e.toString())
        }
    }

    companion object {
        // Only reads the values; nothing is written out.
        private fun logResponse(caller: AffirmationService, payload: Rule, resp: DevPropsResponse) {
            val log = SecurityHelper.getInstance()
            resp.getStatus()
            payload.getRuleid()
            payload.getResult()
        }

        private fun logError(caller: AffirmationService, err: VolleyError?) {
            val log = SecurityHelper.getInstance()
            err?.toString()
        }
    }
}
