/*
 * Reads a status integer from NativeInteractor.getAFTD. A non-zero value launches a threat report
 * on the IO dispatcher, and zero clears the rule's stored result. Exceptions are logged rather
 * than rethrown.
 */
package app.scan

import app.logging.SecurityHelper
import app.model.Rule
import app.monitor.ThreatReportCoroutine
import klo.yui.bnm.NativeInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ScanResultReporter2(private val rule: Rule) {
    suspend fun report() {
        try {
            val aftd: Int = NativeInteractor.getAFTD()
            SecurityHelper.logDebug("ScanCore", "Final result= $aftd")
            if (aftd != 0) {
                GlobalScope.launch(
                    Dispatchers.IO,
                    block = ThreatReportCoroutine(
                        rule,
                        aftd.toString() + "|" + ScanUtils.getResultDetails()
                    )
                )
            } else {
                ScanUtils.clearRuleResult(rule.ruleid, rule)
            }
        } catch (e: Exception) {
            SecurityHelper.log("ScanCore", e.toString())
        }
    }
}
