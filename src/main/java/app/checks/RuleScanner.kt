package app.checks

import android.content.Context
import app.logging.SecurityHelper
import app.model.Rule

/** Rule 1014; its check is not known here. */
object RuleScanner {
    fun scan(context: Context, rule: Rule) {
        SecurityHelper.log("RuleScanner", "no check is known for rule ${rule.ruleid}")
    }
}
