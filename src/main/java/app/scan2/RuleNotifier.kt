/*
 * Reacts to the outcome of one rule for one key. A flagged key gets a DisplayRule shown for the
 * "SecondScreen" screen: a dialog in normal mode, or a banner, panel or alert chosen by rule
 * action in monitor mode. The rule is then passed to DetectorCore.handleRule. Any other key is
 * removed from the active adapter's pending keys and the list is refreshed. Once nothing is
 * pending, alert 215 is withdrawn in normal mode, or the rule is displayed and saved in monitor
 * mode. All view work is posted through runOnUiThread, and any exception ends the run silently.
 */
package app.scan2

import android.view.View
import app.config2.AppProtectLauncher
import app.config2.AppState
import app.config2.ProtectionController
import app.model.DisplayRule
import app.model.Rule
import app.monitor.AdapterHolder
import app.monitor.ScanViewHelper
import app.scan.RuleStore
import app.scan.ScanUtils
import klo.yui.bnm.NativeInteractor

/**
 * key names the scanned item, screenName decides whether anything is shown, and ruleHandler
 * receives every flagged rule.
 */
class RuleNotifier(
    private val key: String,
    private val rule: Rule,
    private val screenName: String,
    private val ruleHandler: DetectorCore
) {
    fun run() {
        try {
            // A key in the flagged set takes the display path; any other key is treated as
            // finished and taken off the pending list below.
            if (ScanUtils.getFlaggedKeys().contains(key)) {
                // The third field is text resolved through RuleStore from a NativeInteractor
                // string rather than a field of the rule. A null redirecturl throws at the !!, and
                // the catch then ends the run with nothing shown and no handleRule call.
                val displayRule = DisplayRule(
                    rule.ruleid,
                    rule.title,
                    RuleStore.resolveText(
                        ProtectionController.getContext(),
                        NativeInteractor.str9()
                    ),
                    rule.msg,
                    rule.ruleaction,
                    key,
                    rule.shortdescription,
                    rule.recommendation,
                    rule.redirecturl!!,
                    rule.forceCloseTime,
                    rule.clearDataFlag,
                    null,
                    rule.ruleMessage
                )

                if (!ScanUtils.isMonitorMode()) {
                    // Regular dialog mode
                    if (screenName == "SecondScreen" && !DetectorCore.dialogShown) {
                        DetectorCore.dialogShown = true
                        // A null current activity throws here; the catch then also skips
                        // handleRule.
                        AppProtectLauncher.getCurrentActivity()!!.runOnUiThread {
                            showDialog(displayRule)
                        }
                    }
                } else {
                    val interactor = NativeInteractor

                    // Each branch compares the rule action with one NativeInteractor string. An
                    // action matching none of them, or a screen other than "SecondScreen", shows
                    // nothing but still reaches handleRule.
                    when {
                        screenName == "SecondScreen" && rule.ruleaction == interactor.str36() -> {
                            AppProtectLauncher.getCurrentActivity()!!.runOnUiThread {
                                showBanner(displayRule)
                            }
                        }

                        screenName == "SecondScreen" && rule.ruleaction == interactor.str37() -> {
                            AppProtectLauncher.getCurrentActivity()!!.runOnUiThread {
                                showPanel(displayRule)
                            }
                        }

                        screenName == "SecondScreen" && rule.ruleaction == interactor.str308() -> {
                            AppProtectLauncher.getCurrentActivity()!!.runOnUiThread {
                                showAlert(displayRule)
                            }
                        }
                    }
                }

                // Called right after the view work is posted, so the handler may run before the
                // dialog or banner is actually on screen.
                ruleHandler.handleRule(rule, key)

            } else {
                if (!ScanUtils.isMonitorMode()) {
                    // In normal mode the pending keys live on the scan screen's adapter, so
                    // scanScreen and its adapter must both be set.
                    val detector = AppState.scanScreen!!
                    val handler =
                        detector.adapter!!
                    val remainingKeys =
                        handler.pendingKeys
                    // The contains check makes a repeated or unknown key a no-op, so the refresh
                    // and the alert cleanup run at most once per key.
                    if (remainingKeys.contains(key)) {
                        remainingKeys.remove(key)

                        AppProtectLauncher.getCurrentActivity()!!.runOnUiThread {
                            refreshRecycler()
                        }

                        // Once nothing is pending, the alert with id 215 is withdrawn.
                        if (remainingKeys.isEmpty()
                            && AppState.scanScreen!!.alerts != null
                            && AppState.scanScreen!!.alerts.containsKey(215)
                        ) {
                            // alertIds loses 215 only if it holds it, but alertCount drops by one
                            // whenever this block runs.
                            if (AppState.alertIds.contains(215)) {
                                AppState.alertIds.remove(215)
                            }
                            AppState.alertCount--

                            AppState.scanScreen!!.alerts
                                .get(215)?.vulnerabilityAlert?.dismiss()
                            // Dropping the entry after dismissing it means a later run no longer
                            // finds 215, so the count is not decremented twice.
                            AppState.scanScreen!!.alerts.remove(215)
                        }
                    }
                } else {
                    // Monitor mode keeps its pending keys on the shared AdapterHolder adapter
                    // instead of the scan screen.
                    val adapter =
                        AdapterHolder.adapter!!
                    val remainingKeys =
                        adapter.pendingKeys
                    if (remainingKeys.contains(key)) {
                        remainingKeys.remove(key)

                        AppProtectLauncher.getCurrentActivity()!!.runOnUiThread {
                            notifyAdapter()
                        }

                        // The key that empties the set triggers display of its own rule. Example:
                        // with pending {a, b}, the run for a leaves {b}; the run for b empties the
                        // set and reaches this block.
                        if (remainingKeys.isEmpty()) {
                            val displayRule = DisplayRule(
                                rule.ruleid,
                                rule.title,
                                RuleStore.resolveText(
                                    ProtectionController.getContext(),
                                    NativeInteractor.str9()
                                ),
                                rule.msg,
                                rule.ruleaction,
                                key,
                                rule.shortdescription,
                                rule.recommendation,
                                rule.redirecturl!!,
                                rule.forceCloseTime,
                                rule.clearDataFlag,
                                null,
                                rule.ruleMessage
                            )

                            // Only updateRuleView is posted; addRule and saveRule run at once on
                            // the calling thread.
                            AppProtectLauncher.getCurrentActivity()!!
                                .runOnUiThread {
                                    updateRuleView(rule)
                                }

                            AppState.scanScreen!!.addRule(
                                displayRule
                            )

                            RuleStore.saveRule(rule.ruleid, rule)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Failures are ignored.
        }
    }

    /**
     * run calls each of these helpers inside runOnUiThread. Each reads the global holders at call
     * time and throws through !! if the screen or adapter is gone.
     */
    companion object {
        /**
         * showAlert, showPanel and showBanner all delegate to AdapterHolder.instance, which must
         * be set.
         */
        fun showAlert(p: DisplayRule) {
            AdapterHolder.instance!!.showAlert(p)
        }

        /**
         * Refreshes the scan screen's adapter, used in normal mode; notifyAdapter does the same
         * for the monitor-mode adapter.
         */
        fun refreshRecycler() {
            AppState.scanScreen!!.adapter!!.notifyDataSetChanged()
        }

        fun showDialog(p: DisplayRule) {
            AppState.scanScreen!!.showDialog(p)
        }

        /**
         * Only the action equal to NativeInteractor.str37 swaps views, hiding the card layout and
         * showing the result view if there is one. Other actions change nothing.
         */
        fun updateRuleView(q: Rule) {
            if (q.ruleaction == NativeInteractor.str37()) {
                ScanViewHelper.getCardLayout().setVisibility(View.GONE)
                AdapterHolder.resultView?.setVisibility(View.VISIBLE)
            }
        }

        fun showPanel(p: DisplayRule) {
            AdapterHolder.instance!!.showPanel(p)
        }

        fun notifyAdapter() {
            AdapterHolder.adapter!!.notifyDataSetChanged()
        }

        fun showBanner(p: DisplayRule) {
            AdapterHolder.instance!!.showBanner(p)
        }
    }
}
