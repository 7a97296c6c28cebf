/*
 * Reports the rule as hit when ScanUtils.isRuleCheckable rejects it or when
 * ScanUtils.checkCompromised() returns true. It reports a pass only when the rule is checkable and
 * not compromised.
 */
package app.scan

import app.logging.SecurityHelper
import app.model.Rule

internal class RuleCheckJob(private val rule: Rule)  {

    suspend operator fun invoke() {
        try {
            if (ScanUtils.isRuleCheckable(rule)) {
                val sc = ScanUtils.checkCompromised()

                if (sc) {
                    ScanUtils.reportRuleHit(rule)
                    return
                } else {
                    RuleStore.reportPassed(rule.ruleid, rule)
                }
            } else {
               ScanUtils.reportRuleHit(rule)
                return
            }

        } catch (e: Exception) {
            SecurityHelper.log("ScanCore",e.toString(),e)
        }
    }


}
