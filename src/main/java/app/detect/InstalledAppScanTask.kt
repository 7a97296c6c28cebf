package app.detect

import app.logging.SecurityHelper
import app.model.Rule

/** Rules 1033 and 1076; their check is not known here. */
object InstalledAppScanTask {
    suspend fun run(rule: Rule) {
        SecurityHelper.log("InstalledAppScanTask", "no check is known for rule ${rule.ruleid}")
    }
}
