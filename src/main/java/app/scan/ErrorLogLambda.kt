/*
 * Carries a RuleRepository and a Rule, but run() does no work and returns; its catch only logs
 * through SecurityHelper.
 */
package app.scan

import app.logging.SecurityHelper
import app.model.Rule

class ErrorLogLambda(
    private val dataHelper: RuleRepository,
    private val rule: Rule
) {
    fun run() {
        try {
            // Nothing is sent from here.
        } catch (e: Exception) {
            SecurityHelper.logMessage(
                "DataHelper",
                "error in sending data to baseapp $e"
            )
        }
        return
    }
}
