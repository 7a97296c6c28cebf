/*
 * Records the rule through ActivityLogger with the app context from AppState's protection
 * controller and a null third argument; exceptions are only logged.
 */
package app.scan

import app.config.ActivityLogger
import app.config2.AppState
import app.logging.SecurityHelper
import app.model.Rule

internal class RuleCheckTask(private val rule: Rule) {

    suspend fun check() {
        try {
            val context = AppState.protectionController.appContext
            ActivityLogger.record(rule, context, null)
        } catch (e: Exception) {
            SecurityHelper.log("ScanCore", e.toString())
        }
    }
}
