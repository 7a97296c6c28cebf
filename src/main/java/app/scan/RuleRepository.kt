/*
 * Routes each submitted rule to background work and merges downloaded rule lists into a cache.
 * submit always queues a save on a single-threaded scope. It then starts either log and config
 * jobs or a sync job, depending on AppState.isRuleCacheEnabled. filterRules applies deletion flags
 * to the cached map, stores rule 1059's parameters and saves the map asynchronously, while
 * copyRule and toDisplayRule build reduced copies.
 */
package app.scan

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope
import app.config.AppConstants
import app.config.PreferenceStore
import app.config2.AppState
import app.config2.ProtectionController
import app.logging.SecurityHelper
import app.model.DisplayRule
import app.model.Rule
import app.prefs.store.CacheState
import app.prefs.store.SaveMapTask
import klo.yui.bnm.NativeInteractor

object RuleRepository {
    var instance: RuleRepository? = null

    val ruleMap = HashMap<Int, Rule>()
    /**
     * limitedParallelism(1) runs saves one at a time in submission order, and SupervisorJob keeps
     * one failed save from cancelling the rest.
     */
    val scope: CoroutineScope =
        CoroutineScope(
            Dispatchers.IO.limitedParallelism(
                1
            ).plus(SupervisorJob())
        )


    @Synchronized
    fun submit(data: Rule) {

        scope.launch {
                ruleSaveCoroutine(data, this@RuleRepository)
        }
        if (AppState.isRuleCacheEnabled) {

            // These jobs use the unrestricted IO dispatcher, so they may run alongside each other
            // and the queued save in no fixed order.
            GlobalScope.launch(
                Dispatchers.IO
            ) {
                    ruleLogCoroutine(data, this@RuleRepository)
            }
            GlobalScope.launch(
                Dispatchers.IO
            ) {
                    configCaller(data, this@RuleRepository)
            }
        } else {

            GlobalScope.launch(
                Dispatchers.IO
            ) {
                    ruleSyncCoroutine(data, this@RuleRepository)
            }
        }
    }

    fun filterRules(ruleList: List<Rule>): MutableList<Rule> {
        if (AppState.isRuleCacheEnabled) {
            // The !! is outside any try, so a null cache while caching is enabled throws to the
            // caller.
            var ruleMap: HashMap<Int, Rule> =
                AppState.ruleCache?.getCache()!!
            try {
                for (rule in ruleList) {
                    // A null isDeleted, or one containing "false", upserts by id, and anything
                    // else removes that id. A later duplicate id in the same list overwrites the
                    // earlier one.
                    if (rule.isDeleted == null) {
                        ruleMap.put(rule.ruleid, rule)
                    } else if (rule.isDeleted!!.contains("false")) {
                        ruleMap.put(rule.ruleid, rule)
                    } else {
                        if (ruleMap.containsKey(rule.ruleid)) {
                            ruleMap.remove(rule.ruleid)
                        }
                    }
                }
            } catch (ex: Exception) {
                // An exception stops the loop partway, leaving the changes made so far in the map.
                SecurityHelper.logException(ex)
            }
            try {

                val jso: Rule? = ruleList.firstOrNull { it.ruleid == 1059 }
                val trikList = jso?.addparmsList?.map { it.addpar1 }
                // Store the extracted data
                if (!trikList.isNullOrEmpty()) {
                    // Two addpar1 values "a" and "b" are stored as "a|b". When rule 1059 is absent
                    // or has no parameters, nothing is written and any stored value stays.
                    PreferenceStore.instance?.putString(
                        trikList.joinToString("|"),
                        "app_protectt_trik_key"
                    )
                }
            } catch (e: Exception) {
                e.toString()
            }
            if (AppState.ruleCache != null) {

                val isCurrent = CacheState.instance.value
                // The same map instance is set on the cache state and handed to SaveMapTask.
                isCurrent.rules = ruleMap
                GlobalScope.launch(
                    Dispatchers.IO,
                    block = SaveMapTask(ruleMap, isCurrent)
                )

            }
            // Order follows the HashMap, not the input list.
            return ArrayList(ruleMap.values)
        }
        // With caching off, the list is copied unchanged and deletion flags are ignored.
        return ruleList.toMutableList()
    }


    fun toDisplayRule(rule: Rule): DisplayRule {
        // The two branches differ only in whether rule.result is passed on.
        if (AppConstants.resultRuleIds.contains(rule.ruleid)) {
            return DisplayRule(
                rule.ruleid,
                rule.title,
                ScanUtils.resolveString(
                    ProtectionController.getAppContext(),
                    NativeInteractor.str9()
                ),
                rule.msg,
                rule.ruleaction,
                rule.result,
                rule.clearDataFlag,
                rule.ruleMessage
            )
        } else {
            return DisplayRule(
                rule.ruleid,
                rule.title,
                ScanUtils.resolveString(
                    ProtectionController.getAppContext(),
                    NativeInteractor.str9()
                ),
                rule.msg,
                rule.ruleaction,
                rule.clearDataFlag,
                rule.ruleMessage
            )
        }

    }

    fun copyRule(rule: Rule): Rule {
        val ruleTemp = Rule()
        ruleTemp.ruleid = rule.ruleid
        ruleTemp.ruleaction = rule.ruleaction
        ruleTemp.mdyDate = rule.mdyDate
        ruleTemp.postStatus = rule.postStatus
        // A null or empty result is copied as is; "x" becomes "x@@" plus the current timestamp.
        // Fields not set here keep their Rule() defaults.
        if (rule.result.isNullOrEmpty())
            ruleTemp.result = rule.result
        else
            ruleTemp.result = rule.result + "@@" + ScanUtils.currentTimestamp()
        ruleTemp.mobileSessionID = rule.mobileSessionID
        ruleTemp.threatDetectedFlag = rule.threatDetectedFlag
        ruleTemp.threatDateAndTime = rule.threatDateAndTime
        return ruleTemp
    }

    /** The rule in force with this id. */
    fun findRule(ruleId: Int): Rule? = ActivityHolder.findRule(ruleId)

    /** The app list of the scan screen, when the SDK shows one (outside monitor mode). */
    var adapter: J5.AppListAdapter? = null
}
