/*
 * Saves ScanCore's current message under the rule only while ScanCore reports that it is running.
 * Exceptions are logged.
 */
package app.scan

import app.logging.SecurityHelper
import app.model.Rule

class ScanReporter(private val rule: Rule) {
    suspend fun run() {
        try {
            if (ScanCore.isRunning()) {
                ScanUtils.saveResult(rule, ScanCore.message)
            }
        } catch (e: Exception) {
            SecurityHelper.v("ScanCore", e.toString())
        }
    }
}
