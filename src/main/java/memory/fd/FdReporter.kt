/*
 * Turns an FdReport into a RuleStore entry for a rule. A signal counts only when it is detected
 * with HIGH or CRITICAL severity. If no signal counts, the rule is recorded on its own; otherwise
 * a text block covering all four signals is recorded as its detail.
 */
package memory.fd

import app.model.Rule
import app.scan.RuleStore

object FdReporter {

    fun isActionable(signal: FdSignal): Boolean =
        signal.detected && signal.severity in setOf(Severity.HIGH, Severity.CRITICAL)

    fun appendSignal(builder: StringBuilder, name: String, signal: FdSignal) {
        // %-5s pads the name to five characters, but all four names used are longer, so none is
        // padded; an undetected one prints as "execAshmem: NOT DETECTED".
        builder.appendLine(
            "%-5s: %s%s".format(
                name,
                if (signal.detected) "DETECTED [${signal.severity}]" else "NOT DETECTED",
                if (signal.detected) " (${signal.details.size} region(s))" else ""
            )
        )
        // Each detail goes on its own indented arrow line, whether or not the signal is detected.
        signal.details.forEach { builder.appendLine("                     \u2192 $it") }
    }

    fun report(fdReport: FdReport, rule: Rule) {

        if (!isActionable(fdReport.deletedSo)   &&
            !isActionable(fdReport.suspiciousMemfd) &&
            !isActionable(fdReport.execAshmem)  &&
            !isActionable(fdReport.devZeroExec)) {
            RuleStore.record(rule.ruleid, rule)
            return
        }

        // Once any one signal counts, all four are written, including undetected ones.
        val detail = buildString {
            appendSignal(this, "deletedSo", fdReport.deletedSo)
            appendSignal(this, "suspiciousMemfd", fdReport.suspiciousMemfd)
            appendSignal(this, "execAshmem", fdReport.execAshmem)
            appendSignal(this, "devZeroExec", fdReport.devZeroExec)
        }
        RuleStore.recordDetail(rule, detail)
    }
}
