/*
 * Starts an asynchronous scan for one rule and decides what to do once it finishes.
 */
package app.scan

import app.logging.SecurityHelper
import app.model.Rule
import app.monitor.ThreatReportCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RuleScanAction(
    private val rule: Rule
) {
    companion object {
        fun reportRuleResult(rule: Rule) {
            // Either non-empty touch log or non-empty results counts as a finding; then
            // ThreatReportCoroutine runs on the main thread with RuleStore's summary and the rule
            // is not stored.
            if (ScanUtils.touchLog().length > 0 || ScanUtils.touchResults().length > 0) {
                val resultsSummary = RuleStore.resultInfo()
                GlobalScope.launch(Dispatchers.Main) {
                    ThreatReportCoroutine(rule, resultsSummary).run()
                }

                return
            }

            // Reached only when both texts are empty; the rule is kept in RuleStore under its id.
            RuleStore.store(rule.ruleid, rule)
        }
    }

    suspend fun run() {
        try {
            val callback = Runnable { reportRuleResult(rule) }
            val ruleId = DataHelper.getScheduleId(rule.ruleid)
            // The callback runs when the scan completes; exceptions thrown while starting the scan
            // are logged, not rethrown.
            ScanUtils.runScanAsync(rule, callback)
        } catch (error: Exception) {
            SecurityHelper.log("ScanCore", "Exception :: " + error.message, error)
        }
    }
}
