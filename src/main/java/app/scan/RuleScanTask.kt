/*
 * Records the outcome of a rule in one of two ways. If ScanUtils disallows the rule or checkRule
 * reports a threat, then with detailed logging on it launches a ThreatReportCoroutine on the IO
 * dispatcher, passing RuleStore.resultInfo; with detailed logging off it records the bare rule.
 * Every other path records the bare rule.
 */
package app.scan

import kotlinx.coroutines.Dispatchers
import app.logging.SecurityHelper
import app.model.Rule
import app.monitor.ThreatReportCoroutine
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RuleScanTask(val rule: Rule) {
    suspend fun run() {
        try {
            if (!ScanUtils.isAllowed(rule)) {
                if (ScanUtils.isDetailedLogging()) {
                    val info = RuleStore.resultInfo()
                    // The report runs on GlobalScope, so run returns before the report completes.
                    GlobalScope.launch(Dispatchers.IO) { ThreatReportCoroutine(rule, info).run() }
                } else {
                    RuleStore.recordRule(rule.ruleid, rule)
                }
                // A disallowed rule never reaches checkRule.
                return
            }
            val threat = ScanUtils.checkRule()

            if (threat) {
                if (ScanUtils.isDetailedLogging()) {
                    val info = RuleStore.resultInfo()
                    GlobalScope.launch(Dispatchers.IO) { ThreatReportCoroutine(rule, info).run() }
                } else {
                    RuleStore.recordRule(rule.ruleid, rule)
                }
            } else {
                RuleStore.recordRule(rule.ruleid, rule)
            }
        } catch (e: Exception) {
            SecurityHelper.log("ScanCore", e.toString(), e)
        }
    }
}
