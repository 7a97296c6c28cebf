package app.config

import J5.AppBlackListingUtils
import app.model.Rule

internal class RuleClearAction(private val rule: Rule) {

    fun clear() {
        val map = AppBlackListingUtils.packageMap
        // Does nothing while AppBlackListingUtils.packageMap is null.
        if (map != null) AppBlackListingUtils.updateSendSmsRule(map, rule)
    }
}
