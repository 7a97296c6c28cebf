/*
 * Executes one rule through RuleExecutor, passing the activity's application context and the
 * activity itself; an Exception is logged under the SDKScan tag with the rule id.
 */
package app.protect.interactor

import android.app.Activity
import app.config.RuleExecutor
import app.logging.SecurityHelper
import app.model.Rule
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.ruleExecutionCoroutine(activity: Activity, rule: Rule) {
    try {
        RuleExecutor.instance.executeRule(activity.applicationContext, activity, rule)
    } catch (e: Exception) {
        SecurityHelper.instance.log("SDKScan", "Error executing rule: " + rule.ruleid, e)
    }
}
