/*
 * Reports a rule as a threat when native boot-state checking says so, and otherwise stores it as
 * passed. When isBootVerified(rule) holds, ScanUtils.checkBootVerify() must also pass before the
 * native getBPTA() check is consulted; otherwise getBPTA() alone decides. A report runs as a
 * ThreatReportCoroutine launched on GlobalScope with the IO dispatcher, so run returns without
 * waiting for it.
 */
package app.scan

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope
import app.logging.SecurityHelper
import app.model.Rule
import app.monitor.ThreatReportCoroutine
import klo.yui.bnm.NativeInteractor

class BootVerifyCoroutine(private val rule: Rule) {

    suspend fun run() {
        try {
            if (ScanUtils.isBootVerified(rule)) {
                if (ScanUtils.checkBootVerify()) {
                    if (NativeInteractor.getBPTA()) {
                        val part = ScanUtils.getSystemProperty("ro.boot.verifyerrorpart")
                        val bootErr = ScanUtils.getSystemProperty("ro.boot.verifiedbooterror")
                        // Detail joins the two boot properties and the current result info with
                        // "|": values a, b and c give "a|b|c".
                        val detail = "${part}|${bootErr}|${RuleStore.getResultInfo()}"
                        // start argument left at its default (mask 2)
                        GlobalScope.launch(Dispatchers.IO, block = ThreatReportCoroutine(rule, detail, null))
                    } else {
                        RuleStore.storeRule(rule.ruleid, rule)
                    }
                } else {
                    RuleStore.storeRule(rule.ruleid, rule)
                }
            } else {
                if (NativeInteractor.getBPTA()) {
                    val part = ScanUtils.getSystemProperty("ro.boot.verifyerrorpart")
                    val bootErr = ScanUtils.getSystemProperty("ro.boot.verifiedbooterror")
                    val detail = "${part}|${bootErr}|${RuleStore.getResultInfo()}"
                    // start argument left at its default (mask 2)
                    GlobalScope.launch(Dispatchers.IO, block = ThreatReportCoroutine(rule, detail, null))
                } else {
                    RuleStore.storeRule(rule.ruleid, rule)
                }
            }
        } catch (ex: Exception) {
            // Only exceptions thrown before or during launch reach this catch; failures inside the
            // launched report do not.
            SecurityHelper.log("ScanCore", ex.toString(), ex)
        }
    }
}
