/*
 * Asks the native layer to verify the session. The string "failed" means the rule passes. Any
 * other value is reported as a detection, prefixed with "Empty:-" and followed by extra info.
 */
package app.scan

import app.logging.SecurityHelper
import app.model.Rule
import klo.yui.bnm.NativeInteractor

internal class SessionVerifyJob(private val rule: Rule) {


    suspend operator fun invoke() {
        try {
                val s = NativeInteractor.sessionVerifyV2()
                if (s != "failed") {
                    RuleStore.reportDetected(rule, ("Empty:-$s|" + RuleStore.extraInfo()))
                } else {
                    RuleStore.reportPassed(rule.ruleid, rule)
                }

        } catch (e: Exception) {
            SecurityHelper.log("ScanCore",e.toString())
        }
    }


}
