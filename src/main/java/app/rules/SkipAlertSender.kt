/*
 * Forwards stored skip rules to the skip-alert API after a successful affirmation; an empty list
 * sends nothing, and any failure, including a missing store, is only logged.
 */
package app.rules

import app.logging.SecurityHelper
import app.prefs.store.SkipShareStore

class SkipAlertSender(private val service: ConfigCaller) {

    fun send() {
        try {
            val rule = SkipShareStore.Companion.getInstance()!!
            val skipRuleList = rule.skipRules
            if (!skipRuleList.isEmpty()) {
                service.callSkipAlertApi(skipRuleList, false)
            }
        } catch (e: Exception) {
            SecurityHelper.logError(service.tag, ">>>>>>>>>>>> DoAffirmation-callSkipAlertApi: Error: $e", e)
        }
    }
}
