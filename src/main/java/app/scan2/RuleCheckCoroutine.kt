package app.scan2

import android.content.Context
import app.config.PackageInspector
import app.model.AddParamRule
import app.model.Rule
import app.scan.RuleStore
import klo.yui.bnm.NativeInteractor

// Uses the native check when addpar2 values exist, otherwise checks installed apps against addpar1 values
suspend fun ruleCheckCoroutine(rule: Rule, context: Context) {
    // Cleared by a native finding or a failed check, so the finally block does not report the rule clean.
    var clean = true
    try {
        // addpar2 values take priority. Null, blank and "-" entries are dropped from both lists.
        val addpars: List<String> = nonBlankParams(rule.addparmsList) { it.addpar2 }
        if (addpars.isEmpty()) {
            val packages = PackageInspector.loadCachedPackages(context)
            val keys: List<String> = nonBlankParams(rule.addparmsList) { it.addpar1 }
            for (pkg in packages) MessageLog.checkApplication(pkg.applicationInfo!!, keys)
        } else {
            val rm = NativeInteractor.getRMPMPA(addpars)
            // Any native result other than "G" is reported as a finding.
            if (rm != "G") { RuleStore.reportFindings(rule, rm); clean = false }
        }
    } catch (e: Exception) {
        clean = false
        e.toString()
    } finally {
        // This runs even after a failure. An empty MessageLog reports the rule as clean only when
        // the check ran and found nothing.
        if (MessageLog.messages.isNotEmpty()) RuleStore.reportFindings(rule, MessageLog.messages.toString())
        else if (clean) RuleStore.reportClean(rule.ruleid, rule)
    }
}

private fun nonBlankParams(params: List<AddParamRule>?, pick: (AddParamRule) -> String?): List<String> =
    params.orEmpty()
        .map(pick)
        .filter { !it.isNullOrBlank() && it != "-" }
        .filterNotNull()
