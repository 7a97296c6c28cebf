package app.config

import app.logging.SecurityHelper
import app.model.Rule

/** Rule 1018; its check is not known here. */
object BannerUpdater {
    suspend fun updateBanner(rule: Rule) {
        SecurityHelper.log("BannerUpdater", "no check is known for rule ${rule.ruleid}")
    }
}
