/*
 * Calls the native isTimeDateManipulated check with the current activity and AppState.timeStamp. A
 * SAFE answer dispatches code 41 for the rule, and any other answer reports the rule with that
 * answer as its text.
 */
package app.scan

import app.config.NativeCaller
import app.config2.AppProtectLauncher
import app.config2.AppState
import app.logging.SecurityHelper
import app.model.Rule

/** Asks [NativeCaller] whether the device time was manipulated and reports
 *  the rule unless the answer is "SAFE". */
internal class TimeManipulationCheckTask(private val rule: Rule) {

    suspend fun run() {
        try {
            // A null current activity throws here and is caught, so neither dispatch nor report
            // happens.
            val responseCode = NativeCaller.call(
                "isTimeDateManipulated",
                AppProtectLauncher.currentActivity!!, AppState.timeStamp, ""
            )
            if (responseCode == "SAFE") {
                RuleStore.dispatch(41, rule)
            } else {
                RuleStore.report(rule, responseCode.toString())
            }
        } catch (e: Exception) {
            SecurityHelper.e(
                "ScanUtils",
                ">>>>>>>>>>>> detectTimeManipulation: Error: " + e, e
            )
        }
    }
}
