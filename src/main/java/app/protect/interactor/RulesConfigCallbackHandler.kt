/*
 * Sorts a rule list into CertHolder and AppState buckets once and then starts the scan. The
 * CertHolder state field guards this: only NOT_YET_START runs the body, START marks it in progress
 * and DONE marks it finished, so later calls do nothing. Each rule is routed by its callbackFlag,
 * and its adaptive, force-accept and 1029 markers are recorded separately. The scan gets the list
 * without nulls on a GlobalScope IO coroutine, so this function returns before the scan runs.
 */
package app.protect.interactor

import app.config2.AppState
import app.logging.SecurityHelper
import app.model.Rule
import app.scan.CertHolder
import app.scan.ScanUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal suspend fun CoroutineScope.rulesConfigCallbackHandler(rules: Ref.ObjectRef<MutableList<Rule?>?>, appProtecttInteractor: AppState?) {
    if (CertHolder.state == "NOT_YET_START") {
        try {
            CertHolder.state = "START"
            var m = 0
            // A null list throws here. The catch logs it and the state stays START, so the rules
            // are never loaded again. Null rules are skipped.
            val rulesize = rules.element!!.size
            while (m < rulesize) {
                val rule = rules.element!![m]
                if (rule == null) {
                    m++
                    continue
                }
                // Flags other than 1, 2, 4 and 5 put the rule in no bucket. A flag-2 rule with id
                // 243 or 1101 is also kept in ScanUtils.
                when (rule.callbackFlag) {
                    1 -> CertHolder.flag1Rules.add(rule)
                    2 -> {
                        CertHolder.flag2Rules.add(rule)
                        when (rule.ruleid) {
                            243 -> ScanUtils.rule243 = rule
                            1101 -> ScanUtils.rule1101 = rule
                        }
                    }
                    4 -> AppState.flag4Rules.add(rule)
                    5 -> AppState.flag5Rules.add(rule)
                }
                if (rule.adaptiveFlag == "Y") {
                    // A rule with adaptiveFlag "Y" but no adaptiveConfig is not added here.
                    rule.adaptiveConfig?.let { CertHolder.adaptiveRules.put(rule.ruleid, it) }
                }
                if (rule.forceAccept == "Y") {
                    CertHolder.forceAcceptRules.put(rule.ruleid, rule.forceAccept)
                }
                if (rule.ruleid == 1029) {
                    CertHolder.hasRule1029 = true
                }
                m++
            }
            CertHolder.state = "DONE"
            // The list is captured before the launch, so the launched coroutine reads this
            // reference rather than rules.element at a later time.
            val element = rules.element
            GlobalScope.launch(Dispatchers.IO) {
                appProtecttInteractor!!.startScanLambda(element!!.filterNotNull())
            }
        } catch (e: Exception) {
            SecurityHelper.instance.log("AppProtecttInteractor", "handleCallbackAfterRulesConfigDataReceivedError: e.getMessage()", e)
        }
    }
}
