package app.detect

import android.content.Context
import app.logging.SecurityHelper
import app.model.Rule

/** Rule 10; its check is not known here. */
object RuleTimer {
    suspend fun run(rule: Rule, context: Context) {
        SecurityHelper.log("RuleTimer", "no check is known for rule ${rule.ruleid}")
    }
}
