package app.checks

import android.app.Activity
import app.logging.SecurityHelper
import app.model.Rule

/** Rule 1073 on the resumed activity; its check is not known here. */
object ActivityScanTask {
    suspend fun run(activity: Activity, rule: Rule) {
        SecurityHelper.log("ActivityScanTask", "no check is known for rule ${rule.ruleid}")
    }
}
