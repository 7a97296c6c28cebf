/*
 * Decides one rule's outcome: either a threat report launched on the IO dispatcher or removal of
 * the rule. A disabled rule skips detection entirely, while an enabled one is reported only when
 * ScanUtils.checkRuleAsync returns true. Each reporting path also requires
 * ScanUtils.isDisplayEnabled, otherwise the rule is removed. Exceptions from these checks are
 * logged with their stack trace.
 */
package app.scan

import app.logging.SecurityHelper
import app.model.Rule
import app.monitor.ThreatReportCoroutine
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class RuleCheckJob2(
    private val rule: Rule
) {

    suspend fun run() {

        try {

            // A disabled rule goes straight to the report-or-remove choice, with no detection
            // call, and run returns afterwards.
            if (!ScanUtils.isRuleEnabled(rule)) {

                if (ScanUtils.isDisplayEnabled()) {

                    // The report runs in GlobalScope, so it outlives this job and run does not
                    // wait for it; result info is read now, at launch time.
                    GlobalScope.launch(
                        kotlinx.coroutines.Dispatchers.IO,
                        block = ThreatReportCoroutine(
                            rule,
                            RuleStore.getResultInfo()
                        )
                    )

                } else {

                    RuleStore.removeRule(
                        rule.ruleid,
                        rule
                    )
                }

                return
            }

            // checkRuleAsync is called without the rule, so this job passes no rule data into
            // detection.
            val detectionResult =

                ScanUtils.checkRuleAsync()

            if (detectionResult) {

                if (ScanUtils.isDisplayEnabled()) {

                    GlobalScope.launch(
                        kotlinx.coroutines.Dispatchers.IO,
                        block = ThreatReportCoroutine(
                            rule,
                            RuleStore.getResultInfo()
                        )
                    )

                } else {

                    RuleStore.removeRule(
                        rule.ruleid,
                        rule
                    )
                }

            } else {
                // A negative detection always removes the rule, whatever the display setting.
                RuleStore.removeRule(rule.ruleid, rule)
            }

        } catch (ex: Exception) {

            SecurityHelper.log(
                "ScanCore",
                ex.toString(),
                ex
            )
        }
    }
}
