/*
 * Watches touches on a view for the obscured-window flags. On the first such touch for
 * AppState.currentRule, it builds a DisplayRule, stores its JSON as the rule's result, and either
 * submits and reports it or records its code as pending. Touches made while the soft keyboard
 * accepts text, and touches that are not obscured, pass through.
 */
package app.scan

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.config.PreferenceStore
import app.config.RuleActions
import app.config2.AppState
import app.config2.ProtectionController
import app.logging.SecurityHelper
import app.model.DisplayRule
import com.google.gson.Gson
import klo.yui.bnm.NativeInteractor

class TouchFilter : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        try {
            val inputMethodManager = ProtectionController.appContext
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // While the input method accepts text, the obscured check is skipped and the touch
            // falls through to return false.
            if (inputMethodManager.isAcceptingText) {
            } else if ((event.flags and (MotionEvent.FLAG_WINDOW_IS_PARTIALLY_OBSCURED or MotionEvent.FLAG_WINDOW_IS_OBSCURED)) != 0) {

                // This is also true when currentRule is null, so obscured touches are then
                // consumed with nothing recorded; once result is set, later obscured touches
                // return false.
                if (AppState.currentRule?.result == null) {
                    AppState.currentRule?.let { scanRule ->
                        scanRule.mobileSessionID = PreferenceStore.instance!!.mobileSessionId
                        scanRule.threatDateAndTime = ScanUtils.currentDateAndTime()
                        scanRule.threatDetectedFlag = PreferenceStore.instance!!.threatDetectedFlag

                        // Any null among the asserted fields throws before result is set; the
                        // catch logs it, and the next obscured touch tries again.
                        val p = DisplayRule(
                            scanRule.ruleid,
                            scanRule.title,
                            ScanUtils.localize(ProtectionController.appContext, NativeInteractor.str9()),
                            scanRule.msg,
                            scanRule.ruleaction,
                            scanRule.shortdescription!!,
                            scanRule.recommendation!!, scanRule.redirecturl!!,
                            scanRule.forceCloseTime, scanRule.clearDataFlag,
                            null,
                            scanRule.ruleMessage
                        )
                        val info = Gson().toJson(p)
                        scanRule.result = info

                        // A rule that is not ignored but whose code is already exempt or pending
                        // gets no submit or report, though its result stays set.
                        if (scanRule.ruleaction != RuleActions.ignoredAction.value &&
                            p.vulnerabilityCode !in AppState.exemptCodes &&
                            p.vulnerabilityCode !in AppState.pendingCodes
                        ) {
                            ScanUtils.ruleRepository.submit(scanRule)
                            AppState.reporter?.report(p)
                        } else if (scanRule.ruleaction == RuleActions.ignoredAction.value) {
                            val code = p.vulnerabilityCode!!
                            // The guard keeps each ignored code in pendingCodes at most once.
                            AppState.pendingCodes.run { if (code !in this) add(code) }
                            ScanUtils.ruleRepository.submit(scanRule)
                        }
                    }
                    return true
                }
            }
        } catch (e: Exception) {
            SecurityHelper.logError("ScanUtils", "filterTouchListener$e", e)
        }
        return false
    }
}
