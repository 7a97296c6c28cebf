/*
 * Sends a rule 219 report through ThreatReportCoroutine on a GlobalScope IO coroutine, so report()
 * returns before delivery. The payload joins three fields with "|": a mount description picked by
 * mountExit, the native server log, and a timestamp.
 */
package app.scan

import app.config2.AppState
import app.logging.SecurityHelper
import app.monitor.ThreatReportCoroutine
import klo.yui.bnm.NativeInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class MagiskMountReporter(private val mountExit: Boolean) {

    suspend fun report() {
        try {
            // An unset repository makes the !! throw; the catch logs it and nothing is sent.
            val rule = AppState.ruleRepository!!.findRuleById(219)

            rule?.let {
                val infoType = if (mountExit) {
                    "magiskMount info path exit"
                } else {
                    "G"
                }

                val logOutput = NativeInteractor.printServerLog()
                // An empty log becomes "G": mountExit false and an empty log give "G|G|" plus the
                // timestamp.
                val displayLog = logOutput.ifEmpty { "G" }

                val timestamp = ScanUtils.currentTimestamp()
                val payload = "$infoType|$displayLog|$timestamp"
                GlobalScope.launch(
                    Dispatchers.IO,
                    block = ThreatReportCoroutine(it, payload, null)
                )
            }
        } catch (e: Exception) {
            SecurityHelper.logException("ScanCore", "Exception :: ${e.message}", e)
        }
    }
}
