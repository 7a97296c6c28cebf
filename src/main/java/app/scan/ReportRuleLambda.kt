/*
 * Wraps ScanUtils.reportRuleViolation as a function object so it can be passed wherever a (Rule,
 * String) -> Unit is expected.
 */
package app.scan

import app.model.Rule

object ReportRuleLambda : (Rule, String) -> Unit {
    override fun invoke(rule: Rule, reportMessage: String) {
        ScanUtils.reportRuleViolation(rule, reportMessage)
    }
}
