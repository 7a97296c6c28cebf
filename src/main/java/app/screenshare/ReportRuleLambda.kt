/*
 * Reports a screen-mirroring result. invoke fills ScreenShareDetector.rule with the session, time,
 * flag and the given result, then builds a DisplayRule from it. In background-acknowledge mode it
 * only records the vulnerability code as acknowledged and submits the rule. Otherwise it submits
 * the rule and raises the threat through AppState. Any exception is logged rather than thrown.
 */
package app.screenshare

import app.config.AppConstants
import app.config.PreferenceStore
import app.config2.AppState
import app.logging.SecurityHelper
import app.model.DisplayRule
import app.scan.DataHelper
import app.scan.RuleRepository
import app.scan.RuleStore

class ReportRuleLambda(private val result: String) {

    operator fun invoke() {
        try {
            // The rule is filled with session, time, flag and result before the DisplayRule is built from
            // it.
            ScreenShareDetector.rule.mobileSessionID = PreferenceStore.instance?.mobileSessionId()
            ScreenShareDetector.rule.threatDateAndTime = RuleStore.getCurrentDateTime()
            ScreenShareDetector.rule.threatDetectedFlag = PreferenceStore.instance?.getThreatDetectedFlag()
            ScreenShareDetector.rule.result = result
            val displayRule: DisplayRule = ScreenShareDetector.buildResult()
            val ruleaction = ScreenShareDetector.rule.ruleaction
            validateAndExecuteAction(ruleaction,displayRule)
        } catch (e: Exception) {
            SecurityHelper.getInstance().log("TV_SCREEN_MIRRORING", "TV Mirroring Detection Error", e)
        }

    }

    /**
     * Neither branch runs when the action is not background-acknowledge and the code is already
     * handled or acknowledged. A repeated threat is then neither submitted nor raised again.
     */
    private fun validateAndExecuteAction(ruleAction: String?, displayRule: DisplayRule) {
        when {
            !isBackgroundAckMode(ruleAction) &&
                    !AppState.handledVulnerabilityCodes.contains(displayRule.vulnerabilityCode) &&
                    !AppState.acknowledgedVulnerabilityCodes.contains(displayRule.vulnerabilityCode) -> {

                RuleRepository.ruleMap
                DataHelper.getInstance().submit(ScreenShareDetector.rule)
                AppState.instance?.onThreatDetected(displayRule)
            }

            isBackgroundAckMode(ScreenShareDetector.rule.ruleaction) -> {
                // A null vulnerability code throws here, and the catch in invoke logs it.
                val vulnerabilityCode = displayRule.vulnerabilityCode!!
                if (!AppState.acknowledgedVulnerabilityCodes.contains(vulnerabilityCode)) {
                    AppState.acknowledgedVulnerabilityCodes.add(vulnerabilityCode)
                }

                RuleRepository.ruleMap
                DataHelper.getInstance().submit(ScreenShareDetector.rule)
            }
        }
    }


    /**
     * Matches only when the action equals the configured background-acknowledge value exactly.
     */
    private fun isBackgroundAckMode(action: String?): Boolean {
        return action == AppConstants.backgroundAckAction.value

    }


}
