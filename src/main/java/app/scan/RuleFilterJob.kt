/*
 * Passes the rule to ruleHandler.toDisplayRule unless its id is in AppState.excludedRuleIds, or
 * its id is 1000 or more and its action equals AppConstants.customRuleAction.
 */
package app.scan

import app.config.AppConstants
import app.config2.AppState
import app.logging.SecurityHelper
import app.model.Rule

internal class RuleFilterJob(private val rule: Rule, private val ruleHandler: RuleRepository)  {

    suspend operator fun invoke() {
      try {
          // rules from 1000 up that carry the custom action are not displayed here
          var b = false
          if (rule.ruleid >= 1000 && rule.ruleaction == AppConstants.customRuleAction.value) {
              b = true
          }
          if (!AppState.excludedRuleIds.contains(rule.ruleid) && !b) {
              ruleHandler.toDisplayRule(rule)
          }
      }catch (e: Exception) {
          // Failures are logged with the rule map's contents as the tag.
          SecurityHelper.debug(ruleHandler.ruleMap.toString(), e.message)
      }
    }
}
