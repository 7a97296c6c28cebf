/*
 * Loads the saved rule configuration and applies it, or starts fetching rules when none is saved.
 * When AppState holds local rules, they first replace the shared-preference rule map and fill the
 * adaptive and force-accept registries. Then the saved rule list is sorted with RuleComparator2
 * and passed to applyRules. If the saved list is empty, either fetchRules or a RulesConfigCall
 * runs, depending on fromNetwork.
 */
package app.protect.interactor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope
import app.config2.AppState
import app.logging.SecurityHelper
import app.rules.RulesConfigCall
import app.scan.RuleRegistry
import share.pref.SharePrefSingleton

class LocalRuleLoadCoroutine(
    private val fromNetwork: Boolean,
    private val interactor: AppState
) {
    suspend fun CoroutineScope.execute(){
        try {
            if (AppState.fromLocalFlag) {
                // Clearing first means only the current local rules stay in the map, keyed by rule
                // id, and a duplicate id keeps the last rule.
                SharePrefSingleton.getInstance()!!.appInfoMap.clear()
                for (rule in AppState.globalLocalRulesData!!) {
                    SharePrefSingleton.getInstance()!!.appInfoMap[rule.ruleid] = rule

                    if (rule.adaptiveFlag == "Y") rule.adaptiveConfig?.let { RuleRegistry.adaptiveConfigs[rule.ruleid] = it }
                    if (rule.forceAccept == "Y") RuleRegistry.forceAcceptMap[rule.ruleid] = rule.forceAccept
                }
            }
            val ruleSavedData = SharePrefSingleton.getInstance()!!.appInfoList
            if (ruleSavedData.isEmpty()) {
                if (fromNetwork) {
                    SecurityHelper.log("AppProtecttInteractor", "Data: ====>>> callJsonDecryption", Exception("getRuleConfigDataFromLocalDB====>>> Error: ====>>> ruleSavedData is null"))
                    interactor.fetchRules(false,null)
                } else {
                    SecurityHelper.log("AppProtecttInteractor", "Error: ====>>> ruleSavedData is null", Exception("getRuleConfigDataFromLocalDB ====>>> Error: ====>>> ruleSavedData is null"))
                    val configCall = AppState.configCall!!
                    // The config call runs in a detached IO coroutine, so this method returns
                    // before the call finishes.
                    GlobalScope.launch(Dispatchers.IO) {
                        RulesConfigCall(configCall).execute()
                    }
                }
            } else {
                val sortedList = ruleSavedData.sortedWith(RuleComparator2())
                interactor.applyRules(sortedList)
            }
        } catch (e: Exception) {
            SecurityHelper.log("AppProtecttInteractor", ">>>>>>>>>>>>getRuleConfigDataFromLocalDB Error: $e", e)
        }
    }

}
