package app.config

import app.model.Rule
import app.scan.ScanUtils

internal class RuleScanAction(private val rule: Rule) {

    /**
     * Suspends until ScanUtils.scanRule has finished for this single rule.
     */
    suspend fun scan() {
        ScanUtils.scanRule(rule)
    }
}
