/*
 * Passes the rule list from a fetched FeatureConfig to the owner's rulesHandler. A null or empty
 * list is reported as error -8, and no timestamp is saved in that case. Otherwise the last-modify
 * time is stored and the list goes to exactly one handler, the skip-message one or the regular
 * one. Any exception is logged under the owner's tag.
 */
package app.rules

import android.util.Log
import app.config.PreferenceStore
import app.logging.SecurityHelper
import app.model.DisplayRule
import app.model.FeatureConfig

class RulesConfigCallAction(
    private val ruleSource: FeatureConfig,
    private val owner: ConfigCaller
) {
    fun run() {
        try {
            val ruleList = ruleSource.ruleList
            if (ruleList.isNullOrEmpty()) {
                // Rule list is empty from backend response. Reporting failure.
                Log.e("protected", "rule is empty from server")
                // The message ends with "0" for an empty list and "null" for a missing one, since
                // size is read through a safe call.
                owner.rulesHandler.onRulesError(
                    DisplayRule(-8, ruleSource.status, "Rule List is empty from server 503 :-" + ruleSource.ruleList?.size)
                )
                // The early return keeps a failed response from overwriting the saved modification
                // time.
                return
            }

            // Store the latest rule modification time
            ruleSource.lastRuleModify?.let {
                PreferenceStore.instance?.save(it, "app_protectt_dateTimeForRuleConfigAPI")
            }

            if (ruleSource.skipMessage) {
                // Rules that skip the message
                owner.rulesHandler.onSkipMessageRules(ruleSource.ruleList)
            } else {
                // Regular rule handling
                owner.rulesHandler.onRulesReceived(ruleSource.ruleList)
            }
        } catch (e: Exception) {
            SecurityHelper.instance.log(owner.tag, "callRulesConfig: Error: =====>>:: $e", e)
        }
    }
}
