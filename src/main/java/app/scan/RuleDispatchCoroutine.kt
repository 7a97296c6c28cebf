/*
 * Flags a rule with the stored payload when one exists and is not empty, and otherwise stores the
 * rule as passed. Exceptions are only logged, leaving the rule neither flagged nor stored.
 */
package app.scan

import android.content.Context
import app.logging.SecurityHelper
import app.model.Rule

class RuleDispatchCoroutine(
    private val rule: Rule,
    private val context: Context
) {
    fun run() {
        try {
            if (RuleStore.hasPayload(context) && RuleStore.loadPayload(context).isNotEmpty()) {
                // The payload is loaded a second time here to build the detail.
                RuleStore.flagRule(rule, RuleStore.loadPayload(context))
            } else {
                RuleStore.storeRule(rule.ruleid, rule)
            }
        } catch (ex: Exception) {
            SecurityHelper.log("ScanCore", ex.toString())
        }
    }
}
