/*
 * After a three-second delay, reads a native flag string: the value "G" passes the rule, and any
 * other value is matched against logged entries, each entry it contains triggering a threat report
 * with the device summary. With AppState.repeatFridaCheck set, the check launches a fresh copy of
 * itself and stores that job in ScanCore.fridaCheckJob, so it repeats roughly every three seconds.
 */
package app.scan

import app.config.ActivityLogger
import app.config2.AppState
import app.logging.SecurityHelper
import app.model.Rule
import app.monitor.ThreatReportCoroutine
import klo.yui.bnm.NativeInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FridaLoadedCheck(private val rule: Rule) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(3000)
        try {
            val isLoaded = NativeInteractor.getFridaSoLoadedFlag()
            if (isLoaded == "G") {
                ScanUtils.markRulePassed(rule.ruleid, rule)
            } else {
                val logs = ActivityLogger.collectEntries()
                if (logs != null) {
                    for (line in logs) {
                        // Empty entries are skipped because every string contains the empty
                        // string; one report is launched per matching entry, so two matching lines
                        // send two reports.
                        if (line.length > 0 && isLoaded.contains(line)) {
                            val message = "$isLoaded|${ScanUtils.getDeviceSummary()}"
                            GlobalScope.launch(Dispatchers.IO) {
                                ThreatReportCoroutine(rule, message)(this)
                            }
                        }
                    }
                }
            }
            // Re-schedule the check while continuous monitoring is on
            if (AppState.repeatFridaCheck) {
                val checkCoroutine = GlobalScope.launch(Dispatchers.IO) {
                    FridaLoadedCheck(rule)(this)
                }
                ScanCore.fridaCheckJob = checkCoroutine
            }
        } catch (th: Exception) {
            SecurityHelper.logError("ScanCore", th.toString(), th)
        }
    }
}
