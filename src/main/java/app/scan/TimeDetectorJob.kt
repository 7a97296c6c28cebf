/*
 * Reports the rule from the native sCTiChek value on API level 30 and above. Zero passes, and any
 * other value is reported with extra info.
 */
package app.scan

import android.os.Build
import app.logging.SecurityHelper
import app.model.Rule
import klo.yui.bnm.NativeInteractor

internal class TimeDetectorJob(private val rule: Rule)  {

    suspend operator fun invoke() {
        try {
            // On older API levels no result is reported at all.
            if (Build.VERSION.SDK_INT >= 30) {
                val scTiChek = NativeInteractor.sCTiChek
                if (scTiChek != 0) {
                    RuleStore.reportDetected(rule, ("$scTiChek|" + RuleStore.extraInfo()))
                } else {
                    RuleStore.reportPassed(rule.ruleid, rule)
                }
            }
        } catch (e: Exception) {
            SecurityHelper.log("TimeDetector", e.toString())
        }
    }


}
