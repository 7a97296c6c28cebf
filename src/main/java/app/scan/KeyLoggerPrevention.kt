package app.scan

import app.config2.AppState
import app.logging.SecurityHelper
import app.model.Rule
import N4.e0_2
import N4.h_2

class KeyLoggerPrevention(
    private val rule: Rule
) {
    suspend fun run() {
        try {
            // The package list is loaded first and handed to KeyLoggerGuard. A failure in either
            // step is logged, not rethrown.
            val pckgListWithAccessibilityPerm = h_2.e(e0_2.b(), AccessibilityPackagesLoader(AppState.getAppContext(), null))
            h_2.e(e0_2.c(), KeyLoggerGuard(pckgListWithAccessibilityPerm, rule, null))
        } catch (e : Exception) {
            SecurityHelper.instance.log("ScanUtils", "KeyLogger Prevention::Error: $e", e)
        }
    }


}
