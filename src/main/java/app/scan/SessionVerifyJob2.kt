/*
 * Asks the native layer to verify the session and marks the rule for any answer except the exact
 * text failed, which removes it. Mark info is Empty:- plus the answer, a bar and RuleStore's
 * result info, so answer ok with info X gives Empty:-ok|X.
 */
package app.scan

import app.logging.SecurityHelper
import app.model.Rule
import klo.yui.bnm.NativeInteractor

internal class SessionVerifyJob2(
    private val rule: Rule
) {

    suspend fun run() {
        try {

            val verifyResult =

                NativeInteractor.sessionVerify()

            if (verifyResult != "failed") {

                val info =

                    "Empty:-$verifyResult" +
                            "|" +
                            RuleStore.getResultInfo()

                RuleStore.markRule(rule, info)

            } else {
                RuleStore.removeRule(rule.ruleid, rule)
            }

        } catch (e: Exception) {

            SecurityHelper.log(
                "ScanCore",
                e.toString()
            )
        }
    }
}
