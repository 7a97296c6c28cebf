package app.config

import J5.AppBlackListingUtils
import app.model.Rule

class RuleCacheSaver(private val rule: Rule) {
    fun save() {
        // Does nothing while no blacklist is loaded, so the rule is not stored then.
        AppBlackListingUtils.appBlackList?.let {
            AppBlackListingUtils.updateSendSmsRule(
                it, rule
            )
        }
    }
}
