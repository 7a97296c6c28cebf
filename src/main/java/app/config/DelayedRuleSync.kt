package app.config

import android.content.Context
import app.logging.SecurityHelper
import app.model.Rule
import app.scan2.AppScanner
import kotlinx.coroutines.delay

/**
 * Reports the rule only once signatureTag is "END". It checks now and once more after 2 s, then
 * returns without reporting.
 */
private suspend fun delayedRuleSync(
    rule: Rule,
    context: Context
) {
    val WAIT_INTERVAL_MS = 2000L // 2 seconds

    SecurityHelper.i(AppScanner.scanStatus)

        // ✅ If already END → proceed immediately
    if (AppScanner.signatureTag == "END") {
            AppScanner(context).scanAndReportRule(rule)
            return
    }

        // Wait 2 seconds once (NO polling)
    delay(WAIT_INTERVAL_MS)

    if (AppScanner.signatureTag == "END") {
        AppScanner(context).scanAndReportRule(rule)
    }
}
