/*
 * Runs AccessibilityPackagesLoader on the IO dispatcher, then passes its result and the rule to
 * guardKeyLogger on the main dispatcher; any exception from either step is logged, not rethrown.
 */
package app.scan

import app.config2.AppState
import app.logging.SecurityHelper
import app.model.Rule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class KeyLoggerPrevention(
    private val rule: Rule
) {
    suspend fun run() {
        try {
            val pckgListWithAccessibilityPerm = withContext(Dispatchers.IO, AccessibilityPackagesLoader(AppState.getAppContext(), null))
            withContext(Dispatchers.Main) { guardKeyLogger(pckgListWithAccessibilityPerm, rule) }
        } catch (e : Exception) {
            SecurityHelper.instance.log("ScanUtils", "KeyLogger Prevention::Error: $e", e)
        }
    }


}
