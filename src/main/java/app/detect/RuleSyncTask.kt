package app.detect

import app.logging.SecurityHelper
import app.model.Rule

/** Rules 226 and 1026; their check is not known here. */
object RuleSyncTask {
    suspend fun run(rule: Rule) {
        SecurityHelper.log("RuleSyncTask", "no check is known for rule ${rule.ruleid}")
    }
}
