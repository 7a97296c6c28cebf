package app.detect

import N4.N_2
import app.model.Rule
import memory.fd.FdChecker
import memory.fd.FdReporter

internal class ReportRuleJob(private val rule: Rule) : suspend (N_2) -> Unit {
    override suspend fun invoke(scope: N_2) {
        try {
            // If the check throws, FdReporter is never called, so the rule gets no report.
            val checker = FdChecker()
            val summary = checker.check()
            FdReporter.report(summary, rule)
        } catch (e: Exception) {
            // Failures are ignored
        }
    }
}
