package app.scan

import app.config2.AppState
import app.model.Rule

/** Finds a rule in force by its id. */
object ActivityHolder {
    fun find(ruleId: Int): Rule? = AppState.rules.firstOrNull { it.ruleid == ruleId }

    fun findRule(ruleId: Int): Rule? = find(ruleId)

    fun getRule(ruleId: Int): Rule? = find(ruleId)
}
