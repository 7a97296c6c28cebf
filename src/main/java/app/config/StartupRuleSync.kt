package app.config

import android.content.Context
import app.logging.SecurityHelper
import app.model.Rule
import app.scan2.AppScanner
import kotlinx.coroutines.delay

/**
 * Scans installed apps only once signatureTag is "END". It checks now and once more after 2 s,
 * then returns without scanning.
 */
private suspend fun startupRuleSync(
    rule: Rule,
    context: Context
) {

    val WAIT_INTERVAL_MS = 2000L // 2 seconds

    SecurityHelper.i(AppScanner.scanStatus)

    // Already END → run immediately
    if (AppScanner.signatureTag == "END") {
            AppScanner(context)
                .scanInstalledApps(rule,context)
        return
    }

    // Wait once, then proceed
    delay(WAIT_INTERVAL_MS)

    if (AppScanner.signatureTag == "END") {
            AppScanner(context).scanInstalledApps(rule,context)
    }
}
