/*
 * Decides which pending rule codes turn into alerts. It filters AppState.activeCodes, then walks
 * the stored rules in RuleComparator order and builds a DisplayRule for each rule whose id is
 * still pending. Rules not marked with the ignored action are posted to the current activity's UI
 * thread. There showAlert hands them to RuleStore.displayAlert, guarded by the shared
 * RuleStore.alertShown flag. Any exception, including from a null preference instance, is caught
 * and logged.
 */
package app.scan

import app.config.AppConstants
import app.config2.AppProtectLauncher
import app.config2.AppState
import app.logging.SecurityHelper
import app.model.DisplayRule
import app.model.Rule
import share.pref.SharePrefSingleton
import app.protect.interactor.RuleComparator
import klo.yui.bnm.NativeInteractor

/** Filters ignored and excluded rule codes, then shows an alert on the current
 * activity for each stored rule that matches a remaining code. */
internal class ShowAlertsTask(private val excludedCodes: List<Int>) {

    fun run() {
        try {
            // Returns before any filtering when ScanUtils says alerts should be skipped.
            if (ScanUtils.shouldSkipAlerts()) return

            val pending = AppState.activeCodes
            val ignored = AppState.ignoredCodes
            // For example, active [41, 43, 219] with ignored [43] and excluded [219] leaves [41].
            var list = pending.filter { !ignored.contains(it) }
            if (excludedCodes.isNotEmpty()) {
                SecurityHelper.i(
                    TAG, ">>>>>>>>>>>> getShowAlerts() excludedCodes::" + excludedCodes
                )
                list = list.filter { !excludedCodes.contains(it) }
            }
            SecurityHelper.i(TAG, ">>>>>>>>>>>> vCodeList: $pending")
            SecurityHelper.i(TAG, ">>>>>>>>>>>> validCodeList: $list")

            if (list.isNotEmpty()) {
                val appInfoList = SharePrefSingleton.getInstance()!!.appInfoList
                // With no stored rules there is no alert, even when codes are pending.
                if (appInfoList.isEmpty()) return
                // Sorting first makes alerts follow RuleComparator order. The inner loop tests
                // every pending code, so a duplicate code builds the same alert twice.
                for (
                element in appInfoList.sortedWith(
                    RuleComparator()
                )
                ) {
                    for (item in list) {
                        if (element.ruleid == item) {
                            // The !! on shortdescription, recommendation and redirecturl throws
                            // when a stored rule lacks one of them, which ends the whole run
                            // through the catch below.
                            val p =
                                DisplayRule(
                                    element.ruleid, element.title,
                                    RuleStore.resolve(AppState.appContext, NativeInteractor.str9()),
                                    element.msg, element.ruleaction, element.shortdescription!!,
                                    element.recommendation!!, element.redirecturl!!,
                                    element.forceCloseTime, element.clearDataFlag, null, element.ruleMessage
                                )
                            if (element.ruleaction != AppConstants.ignoredAction.value && !AppState.ignoredCodes.contains(
                                    p.vulnerabilityCode
                                )
                            ) {
                                SecurityHelper.i(
                                    TAG, ">>>>>>>>>>>> Vulnerability Found! cCode:" + p.vulnerabilityCode
                                )
                                // Without a current activity the alert is dropped, not queued.
                                if (AppProtectLauncher.currentActivity != null) {
                                    AppProtectLauncher.currentActivity!!.runOnUiThread {
                                        showAlert(p, element)
                                    }
                                }
                            } else {
                                SecurityHelper.i(TAG, ">> Skipp Alert code")
                            }
                            SecurityHelper.i(
                                TAG, ">>>>>>>>>>>>  SharedPref Field Added :" + element.ruleid
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            SecurityHelper.e(TAG, "isShowAlertInNxtActivity::Error $e", e)
        }
    }

    companion object {
        private const val TAG = "ScanUtils"

        /**
         * If the required action equals the resolved str307 value, it sets alertShown, clears the
         * holder's suppressed flag and displays the alert, but only when no alert was shown yet.
         * For any other action it displays while alertShown is still false and never sets the
         * flag, so such alerts can repeat. Each call displays at most once.
         */
        private fun showAlert(p: DisplayRule, q: Rule) {
            if (p.vulnerabilityActionRequired == RuleStore.resolve(
                    AppState.appContext, NativeInteractor.str307()
                )
            ) {
                SecurityHelper.i(TAG, ">>>>>>>>>>>> Alert Ohh:" + p.vulnerabilityCode)
                if (!RuleStore.alertShown) {
                    RuleStore.alertShown = true
                    val holder = AppState.activityHolder!!
                    holder.suppressed = false
                    RuleStore.displayAlert(p, q)
                }
            }
            if (!RuleStore.alertShown) {
                val holder = AppState.activityHolder!!
                holder.suppressed = false
                RuleStore.displayAlert(p, q)
            }
        }
    }
}
