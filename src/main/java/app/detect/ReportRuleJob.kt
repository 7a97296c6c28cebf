/*
 * Wraps a rule as a coroutine block that runs FdChecker and passes its summary to FdReporter for
 * that rule. Any exception is discarded, so the launching scope never sees a failure.
 */
package app.detect

import kotlinx.coroutines.CoroutineScope
import app.model.Rule
import memory.fd.FdChecker
import memory.fd.FdReporter

internal class ReportRuleJob(private val rule: Rule) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val checker = FdChecker()
            val summary = checker.check()
            FdReporter.report(summary, rule)
        } catch (e: Exception) {
            // Failures are ignored
        }
    }
}
