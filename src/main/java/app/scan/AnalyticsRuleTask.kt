/*
 * Routes the rule by the native analytics state string: without the marker "C345" the rule's
 * action runs with that string as details, otherwise performRule handles the rule; exceptions are
 * only logged.
 */
package app.scan

import app.logging.SecurityHelper
import app.model.Rule
import klo.yui.bnm.NativeInteractor

internal class AnalyticsRuleTask(private val rule: Rule) {

    suspend fun analyze() {
        try {
            val analyticsState = NativeInteractor.getAnalyticsState()
            if (!analyticsState.contains("C345")) {
                ScanUtils.performRuleAction(rule, analyticsState)
            } else {
                ScanUtils.performRule(rule.ruleid, rule)
            }
        } catch (e: Exception) {
            SecurityHelper.log("ScanCore", e.toString())
        }
    }
}
