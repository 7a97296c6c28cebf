/*
 * Re-checks a rule three times, two seconds apart, marking it with RuleStore's success info when
 * the device looks compromised or a debugger is attached and removing it otherwise. Each pass can
 * change the rule's state again. The run takes about six seconds, since the delay also follows the
 * last pass, and any exception ends the remaining passes.
 */
package app.scan

import android.content.Context
import app.logging.SecurityHelper
import app.model.Rule
import kotlinx.coroutines.delay

internal class PeriodicRuleRescanJob(
    private val rule: Rule,
    private val appContext: Context
) {

    suspend fun run() {

        try {

            repeat(3) {

                // The debugger check runs only when the compromise check returns false.
                if (RuleStore.isDeviceCompromised(appContext)
                    || RuleStore.isDebuggerAttached(appContext)
                ) {

                    RuleStore.markRule(
                        rule,
                        RuleStore.getSuccessInfo()
                    )

                } else {
                    RuleStore.removeRule(rule.ruleid, rule)
                }

                delay(2000L)
            }

        } catch (ex: Exception) {

            SecurityHelper.log(
                "ScanUtils",
                ex.toString()
            )
        }
    }
}
