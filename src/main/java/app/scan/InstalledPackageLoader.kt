package app.scan

import app.logging.SecurityHelper
import app.model.Rule

/** Rules 1031 and 1074; their check is not known here. */
object InstalledPackageLoader {
    suspend fun run(rule: Rule) {
        SecurityHelper.log("InstalledPackageLoader", "no check is known for rule ${rule.ruleid}")
    }
}
