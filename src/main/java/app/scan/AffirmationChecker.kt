/*
 * Fires rule 1010's action when the text contains "doAffirmation" and AppState.affirmed is false;
 * a missing repository or rule means no action, and exceptions are only logged.
 */
package app.scan

import app.config2.AppState
import app.logging.SecurityHelper

internal class AffirmationChecker(private val text: String) {

    suspend fun check() {
        try {
            val rule = AppState.ruleRepository?.findRuleById(1010)

            if (rule != null && text.contains("doAffirmation") && !AppState.affirmed) {
                ScanUtils.performRuleAction(rule, "")
            }
        } catch (e: Exception) {
            SecurityHelper.log("ScanCore", e.toString())
        }
    }
}
