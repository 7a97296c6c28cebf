/*
 * Reports the debug rule as detected or passed from AppState.debugDetected, with
 * AppState.debugDetails as the detail. The manifest debuggable flag is only logged and doesn't
 * change the result.
 */
package app.scan

import android.content.Context
import android.content.pm.ApplicationInfo
import app.config2.AppState
import app.logging.SecurityHelper
import app.model.Rule

internal class AppDebugCheckJob(private val rule: Rule, private val context: Context)  {
    suspend operator fun invoke() {
        try {
            // FLAG_DEBUGGABLE is a single bit in applicationInfo.flags, so it is tested by
            // masking.
            if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                SecurityHelper.debug("ScanCore","App flag debugable is set!!!")
            } else {
                SecurityHelper.debug("ScanCore","App flag debugable is not set!!!")
            }
            if (AppState.debugDetected) {
                RuleStore.reportDetected(rule, AppState.debugDetails.toString())
            } else {
                RuleStore.reportPassed(rule.ruleid, rule)
            }
        } catch (e: Exception) {
            SecurityHelper.logError(e)
        }
    }
}
