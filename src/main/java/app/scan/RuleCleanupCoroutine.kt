/*
 * Only while a scan is active, this drops the rule's stored details and, unless its id is fixed,
 * clears its triggered mark.
 */
package app.scan

import app.config2.AppState

suspend fun ruleCleanupCoroutine(ruleId: Int) {
    if (ScanCore.isScanActive()) {
        if (!AppState.fixedRuleIds.contains(ruleId)) {
            if (AppState.triggeredRuleIds.contains(ruleId)) {
                AppState.triggeredRuleIds.remove(ruleId)
            }
        }
        if (AppState.ruleDetails.containsKey(ruleId)) {
            AppState.ruleDetails.remove(ruleId)
        }
    }

}
