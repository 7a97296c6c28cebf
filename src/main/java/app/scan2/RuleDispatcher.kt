package app.scan2

import android.content.Context
import app.logging.SecurityHelper
import app.model.Rule

/** Rule 1086; its check is not known here. */
object RuleDispatcher {
    fun dispatch(context: Context, rule: Rule) {
        SecurityHelper.log("RuleDispatcher", "no check is known for rule ${rule.ruleid}")
    }
}
