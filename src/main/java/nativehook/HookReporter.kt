/*
 * Records a HookReport against a Rule. If any signal is detected with HIGH or CRITICAL severity,
 * all five signals are written out as text and passed to RuleStore.saveDetails. Otherwise the rule
 * is stored under its ruleid.
 */
package nativehook

import app.model.Rule
import app.scan.RuleStore

internal object HookReporter {

    fun publish(report: HookReport, rule: Rule) {
        val isHighOrCritical = { signal: HookSignal ->
            signal.detected &&
            signal.severity in setOf(RiskLevel.HIGH, RiskLevel.CRITICAL)
        }

        // A suspiciousJump signal built by HookChecker has severity REVIEW, so on its own it never
        // takes the details path.
        val hasThreat = isHighOrCritical(report.gotPltHook) ||
                        isHighOrCritical(report.inlineHook) ||
                        isHighOrCritical(report.prologueModified) ||
                        isHighOrCritical(report.suspiciousJump) ||
                        isHighOrCritical(report.trampoline)

        if (hasThreat) {
            val details = buildString {
                appendSignal("gotPltHook",        report.gotPltHook)
                appendSignal("inlineHook",        report.inlineHook)
                appendSignal("prologueModified",  report.prologueModified)
                appendSignal("trampoline",        report.trampoline)
                appendSignal("suspiciousJump",    report.suspiciousJump)
            }
            RuleStore.saveDetails(rule, details)
        } else {
            RuleStore.store(rule.ruleid, rule)
        }
    }

    private fun StringBuilder.appendSignal(label: String, signal: HookSignal) {
        val detectionStatus = if (signal.detected) "DETECTED [${signal.severity}]" else "NOT DETECTED"
        val count = if (signal.detected) " (${signal.details.size} region(s))" else ""
        // Writes lines such as "trampoline: DETECTED [HIGH] (2 region(s))", where the count is
        // details.size. Each detail then goes on its own indented line, even when the signal is
        // not detected.
        appendLine("%-5s: $detectionStatus$count".format(label))
        signal.details.forEach { append("                     → ").appendLine(it) }
    }
}
