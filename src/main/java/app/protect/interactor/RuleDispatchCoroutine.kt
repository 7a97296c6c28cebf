package app.protect.interactor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import app.config.AppConstants
import app.config2.AppState
import app.scan.RuleRegistry
import android.app.Activity

/**
 * Only one group runs per call. When showAlerts is set, the ignored rules run through
 * RuleExecutionCoroutine. Otherwise the remaining rules run through RuleExecutionRetry.
 */
class RuleDispatchCoroutine(
    private val interactor: AppState,
    private val showAlerts: Boolean,
    private val activity: Activity,
) {
    suspend fun CoroutineScope.execute() {
        // Split all collected rules by whether their id is in the ignore list
        val allRules = (RuleRegistry.callbackTwoRules + AppState.callbackFiveRules + AppState.callbackFourRules)
            .partition { it.ruleid in AppConstants.ignoredRuleIds }
        // partition puts matches in first, so first holds the ignored rules and second the rest. A
        // rule present in two sources appears twice.
        val ignoredRules = allRules.first
        val rules = allRules.second

        // Run one coroutine per rule of the chosen group and wait for all of them
        if (showAlerts) {
            // Rules whose id is in the ignore list
            val processorJobs = ignoredRules.map { rule ->
                this@execute.async {
                    ruleExecutionCoroutine(activity, rule)
                }
            }
            processorJobs.awaitAll()
        } else {
            // All other rules
            val retryJobs = rules.map { rule ->
                this@execute.async {
                    ruleExecutionRetry(activity, rule)
                }
            }
            retryJobs.awaitAll()

        }
    }
}
