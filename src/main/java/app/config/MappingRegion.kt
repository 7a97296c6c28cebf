package app.config

import J5.AppBlackListingUtils
import app.model.Rule
import app.scan.RuleStore

/**
 * Rule 1037: the apps installed from outside a store (AppBlackListingUtils' package map, built
 * before this runs) are the finding; none, and the rule is clean.
 */
object MappingRegion {
    suspend fun run(rule: Rule) {
        val apps = AppBlackListingUtils.packageMap ?: return
        if (apps.isEmpty()) {
            RuleStore.reportPassed(rule.ruleid, rule)
        } else {
            RuleStore.reportDetected(rule, apps.keys.joinToString(","))
        }
    }
}
