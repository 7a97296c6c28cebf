/*
 * Schedules a scan for the rule id, then, inside runOnRule, starts RuleCheckTask.check on
 * GlobalScope, so run returns without waiting for the check.
 */
package app.scan

import app.logging.SecurityHelper
import app.model.Rule
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ReportLaunchTask(val rule: Rule) {
    suspend fun run() {
        try {
            DataHelper.scheduleScan(rule.ruleid)
            ScanUtils.runOnRule(rule) {
                GlobalScope.launch { RuleCheckTask(rule).check() }
            }
        } catch (e: Exception) {
            SecurityHelper.log("ScanCore", e.toString(), e)
        }
    }
}
