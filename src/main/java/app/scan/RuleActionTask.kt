/*
 * Takes ScanCore's pending action string: when it is non-empty the rule's action runs with details
 * of that string, "#", and the current timestamp; when empty, performRule handles the rule
 * instead.
 */
package app.scan

import app.logging.SecurityHelper
import app.model.Rule

internal class RuleActionTask(private val rule: Rule) {

    suspend fun act() {
        try {
            val pendingAction = ScanCore.pendingAction()
            if (pendingAction.length > 0) {
                val details = "$pendingAction${'#'}${ScanUtils.currentTimestamp()}"
                ScanUtils.performRuleAction(rule, details)
            } else {
                ScanUtils.performRule(rule.ruleid, rule)
            }
        } catch (e: Exception) {
            SecurityHelper.log("ScanCore", e.toString())
        }
    }
}
