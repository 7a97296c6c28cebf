/*
 * Schedules a scan for the rule's id, then hands ScanUtils a runnable. When that runnable runs, it
 * either launches a threat report with the current result info or stores the rule as passed.
 */
package app.scan

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope
import app.logging.SecurityHelper
import app.model.Rule
import app.monitor.ThreatReportCoroutine

/** Dispatches to scan and optionally reports. */
class RuleScanCoroutine(private val rule: Rule) {

    suspend fun run() {
        try {
            val runnable = Runnable {
                // The choice is made when the runnable runs, not when it is built, so it reads the
                // setting at that moment.
                if (ScanUtils.isThreatReportEnabled()) {
                    val info = RuleStore.getResultInfo()
                    // start argument left at its default (mask 2)
                    GlobalScope.launch(Dispatchers.IO, block = ThreatReportCoroutine(rule, info, null))
                } else {
                    RuleStore.storeRule(rule.ruleid, rule)
                }
            }
            DataHelper.scheduleScan(rule.ruleid)
            ScanUtils.runOnScanThread(rule, runnable)
        } catch (ex: Exception) {
            SecurityHelper.log("ScanCore", ex.toString(), ex)
        }
    }
}
