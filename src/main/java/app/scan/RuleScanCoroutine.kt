package app.scan

import N4.e0_2
import N4.h_2
import N4.v0_2
import app.logging.SecurityHelper
import app.model.Rule
import app.monitor.ThreatReportCoroutine

/** Dispatches to scan and optionally reports. */
class RuleScanCoroutine(private val rule: Rule) {

    suspend fun run() {
        try {
            val runnable = Runnable {
                // When reporting is off the rule is only stored; when on, a ThreatReportCoroutine
                // carrying the current result info is launched and nothing is stored.
                if (ScanUtils.isThreatReportEnabled()) {
                    val info = RuleStore.getResultInfo()
                    // start argument left at its default (mask 2)
                    h_2.d(
                        v0_2.a,
                        e0_2.b(),
                        null,
                        ThreatReportCoroutine(rule, info, null),
                        2,
                        null
                    )
                } else {
                    RuleStore.storeRule(rule.ruleid, rule)
                }
            }
            DataHelper.scheduleScan(rule.ruleid)
            ScanUtils.runOnScanThread(rule, runnable)
        } catch (ex: Exception) {
            // Errors from scheduling or dispatch are logged and swallowed, so run() never throws
            // to its caller.
            SecurityHelper.log("ScanCore", ex.toString(), ex)
        }
    }
}
