package app.scan

import app.config2.AppState
import app.model.Rule
import J5.AppListAdapter

/** Finds a rule in force by its id. */
object ActivityHolder {
    fun find(ruleId: Int): Rule? = AppState.rules.firstOrNull { it.ruleid == ruleId }

    fun findRule(ruleId: Int): Rule? = find(ruleId)

    fun getRule(ruleId: Int): Rule? = find(ruleId)

    /** The app lists of the permission rules' alerts when they are shown off the scan screen. */
    var adapter: AppListAdapter? = null
    var smsSecondaryAdapter: AppListAdapter? = null
    var callPhoneSecondaryAdapter: AppListAdapter? = null
    var broadcastAdapter: AppListAdapter? = null
    var sendSmsSecondaryAdapter: AppListAdapter? = null
}
