package app.protect.interactor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope
import app.config2.AppState
import app.logging.SecurityHelper
import app.model.Rule
import app.scan.RuleRegistry
import app.scan.ScanUtils

class CategoryFilterCoroutine(private val interactor: AppState, private val rules: List<Rule>) {
    suspend fun CoroutineScope.execute() {
        // Sort the rules by callback flag, then start the scans
        try {
            for (rule in rules) {
                // Flags other than 1, 2, 4 and 5 put the rule in no group, but the adaptive and
                // force-accept checks below still apply to it.
                when (rule.callbackFlag) {
                    1 -> RuleRegistry.callbackOneRules.add(rule)
                    2 -> {
                        RuleRegistry.callbackTwoRules.add(rule)
                        // Rules 243 and 1101 are also kept in ScanUtils
                        when (rule.ruleid) {
                            243 -> ScanUtils.rule243 = rule
                            1101 -> ScanUtils.rule1101 = rule
                        }
                    }
                    4 -> AppState.callbackFourRules.add(rule)
                    5 -> AppState.callbackFiveRules.add(rule)
                }
                // A rule with adaptiveFlag Y but no adaptiveConfig is not added here.
                if (rule.adaptiveFlag == "Y") rule.adaptiveConfig?.let { RuleRegistry.adaptiveConfigs[rule.ruleid] = it }
                if (rule.forceAccept == "Y") RuleRegistry.forceAcceptMap[rule.ruleid] = rule.forceAccept
                if(rule.ruleid == 1029) RuleRegistry.rule1029Present = true
            }
            // Mark the rule setup as done
            RuleRegistry.setupStatus = "DONE"
            //Start Scans
            GlobalScope.launch(Dispatchers.IO) {
                // Setup is marked DONE only after every rule was sorted, and the scan gets the
                // full list rather than one group.
                interactor.startScanLambda(rules)
            }
        } catch (e: Exception) {
            SecurityHelper.log("AppProtecttInteractor", ">>>>>>>>>>>> passForLifecycleBasedCategoryFilter Error: $e", e)
        }
    }
}
