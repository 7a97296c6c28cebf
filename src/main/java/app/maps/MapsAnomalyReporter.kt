/*
 * Decides whether a MapsAnomalyResult needs a details report and passes the outcome to RuleStore.
 * A calm result stores the rule under its id, and an alarming one saves a text report built signal
 * by signal.
 */
package app.maps

import app.model.Rule
import app.scan.RuleStore

object MapsAnomalyReporter {
    fun report(result: MapsAnomalyResult, rule: Rule) {
        val alarming = isAlarming(result.writableExec) ||
                isAlarming(result.anonymousExec) ||
                isAlarming(result.swappedExec) ||
                isAlarming(result.sharedDirtyExec)

        if (!alarming) {
            RuleStore.store(rule.ruleid, rule)
            return
        }

        val report = buildReport(result)
        RuleStore.saveDetails(rule, report)
    }

    /**
     * Only a detected signal at HIGH or CRITICAL counts; LOW and REVIEW never do.
     */
    fun isAlarming(signal: MapsSignal): Boolean =
        signal.detected && signal.severity in setOf(Severity.HIGH, Severity.CRITICAL)

    private fun buildReport(result: MapsAnomalyResult): String {
        return buildString {
            appendSignal("writableExec", result.writableExec)
            appendSignal("anonymousExec", result.anonymousExec)
            appendSignal("sharedDirtyExec", result.sharedDirtyExec)
            appendSignal("swappedExec", result.swappedExec)
        }
    }

    fun StringBuilder.appendSignal(label: String, signal: MapsSignal) {
        val status = if (signal.detected) "DETECTED [${signal.severity}]" else "NOT DETECTED"
        val extra = if (signal.detected) " (${signal.details.size} region(s))" else ""
        // Every label here is longer than five characters, so %-5s adds no padding. For example, a
        // detected HIGH writable signal with two details prints "writableExec: DETECTED [HIGH] (2
        // region(s))" and then two arrow lines.
        appendLine("%-5s: $status$extra".format(label))
        signal.details.forEach { d -> appendLine("                     → $d") }
    }
}
