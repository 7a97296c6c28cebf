/*
 * Reports the info under rule 232 via ThreatReportCoroutine on a GlobalScope IO coroutine, with
 * details "<info> <timestamp>". The rule comes from the repository, else from the cached
 * AppState.rules; if neither has it, nothing is sent.
 */
package app.scan

import app.config2.AppState
import app.logging.SecurityHelper
import app.monitor.ThreatReportCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class ScanResultReporter(private val info: String) {

    suspend fun report() {
        try {
            // An unset repository makes the !! throw into the catch, so the cached list is
            // consulted only when the repository exists but lacks rule 232.
            val rule = AppState.ruleRepository!!.findRuleById(232)

            if (rule != null) {
                val details = "$info ${ScanUtils.currentTimestamp()}"
                GlobalScope.launch(
                    Dispatchers.IO,
                    block = ThreatReportCoroutine(rule, details, null)
                )
            } else {
                // Not in the repository: look the rule up in the cached rule list
                AppState.rules
                    ?.firstOrNull { it.ruleid == 232 }
                    ?.let { fallback ->
                        val details = "$info ${ScanUtils.currentTimestamp()}"
                        GlobalScope.launch(
                            Dispatchers.IO,
                            block = ThreatReportCoroutine(fallback, details, null)
                        )
                    }
            }
        } catch (e: Exception) {
            SecurityHelper.logException("ScanCore", e.toString(), e)
        }
    }
}
