package app.config

import app.config2.AppProtectLauncher
import app.logging.SecurityHelper
import app.scan.ActivityHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** Runs a rule again on an outside event, and the action of a rule whose alert was ignored. */
object RuleActions {
    /** The action a rule takes once its alert was ignored: it is only tracked. */
    val ignoredAction: Lazy<Any?> get() = AppConstants.ignoredAction

    /** Runs the rule of this id in force again (for example rule 41 when the time is set). */
    fun trigger(ruleId: Int) {
        val rule = ActivityHolder.findRule(ruleId) ?: return
        val activity = AppProtectLauncher.getCurrentActivity() ?: return
        GlobalScope.launch(Dispatchers.IO) {
            try {
                RuleExecutor.executeRule(activity.applicationContext, activity, rule)
            } catch (e: Exception) {
                SecurityHelper.log("RuleActions", "rule $ruleId: $e", e)
            }
        }
    }
}
