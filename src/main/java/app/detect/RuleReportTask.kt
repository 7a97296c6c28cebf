/*
 * Runs HookChecker's check and publishes its results with the given rule, ignoring any exception.
 */
package app.detect

import nativehook.HookChecker
import nativehook.HookReporter
import app.model.Rule

class RuleReportTask(private val rule: Rule) {
    fun run() {
        try {
            val results = HookChecker().check();
            HookReporter.publish(results, rule)
        } catch (e: Exception) {
            // Failures are ignored
        }
    }
}
