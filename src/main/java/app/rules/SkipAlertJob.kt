package app.rules

import app.api.ApiRequest
import app.config2.AppState
import app.logging.SecurityHelper
import app.model.FeatureConfig
import app.model.Rule
import app.scan.RuleStore
import com.android.volley.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Posts rule results to the server in one call: for each rule its id, action, change time, post
 * status, result (with "@@" and this session's id), session, threat flag and time. A 401 asks
 * for a new token and sends them again after it (TokenAlertCallback).
 */
class SkipAlertJob(private val owner: AffirmationService, private val rules: List<Any>) {

    suspend operator fun invoke() {
        try {
            val results = rules.filterIsInstance<Rule>()
            if (results.isEmpty()) return
            val sessionId = RuleStore.sessionId()
            val payload = results.map { rule ->
                Rule().apply {
                    ruleid = rule.ruleid
                    ruleaction = rule.ruleaction
                    mdyDate = rule.mdyDate
                    postStatus = rule.postStatus
                    result = rule.result + "@@" + sessionId
                    mobileSessionID = rule.mobileSessionID
                    threatDetectedFlag = rule.threatDetectedFlag
                    threatDateAndTime = rule.threatDateAndTime
                }
            }
            val request = ApiRequest()
            request.deviceDetails = DeviceInfo.instance!!.deviceDetails()
            request.requestInfo = DeviceInfo.requestInfo()
            request.clientInfoHandshake = AppState.channelInfo
            request.channelId = AppState.channelInfo?.channelId!!
            request.ruleConfigDTO = payload
            ApiClient.send(
                request,
                Response.Listener<FeatureConfig> { response ->
                    SecurityHelper.log(owner.tag, "Rule Result API: ${response?.status} ${response?.statusDesc}")
                },
                Response.ErrorListener { error ->
                    val code = ErrorCodes.code(error)
                    if (code == 401 && !RuleStore.isTokenRefreshing) {
                        GlobalScope.launch(Dispatchers.IO, block = AuthTokenJob(code, "ID6", TokenAlertCallback(owner, payload)))
                    } else {
                        SecurityHelper.log(owner.tag, "Rule Result API: Error code: $code||$error")
                    }
                }
            )
        } catch (e: Exception) {
            SecurityHelper.logError(owner.tag, "Rule Result API: Error: ====::: $e", e)
        }
    }
}
