package app.config

import app.logging.SecurityHelper
import app.model.Rule

/** Rule 240; its check is not known here. */
object ScanCoreLambda {
    suspend fun run(rule: Rule) {
        SecurityHelper.log("ScanCoreLambda", "no check is known for rule ${rule.ruleid}")
    }
}
