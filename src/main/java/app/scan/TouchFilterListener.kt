/*
 * Checks each touch on the attached view for delivery through an obscuring window while no text
 * input is active. On such a touch it turns ProtectionController.currentRule into a DisplayRule,
 * stores that as JSON in the rule's result and submits the rule. A non-null result skips the whole
 * block, so each rule is filled at most once however many obscured touches follow. The listener
 * always returns false, so the touch still reaches the view, even after an exception.
 */
package app.scan

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.config.ConstantsHolder
import app.config.PreferenceStore
import app.config2.ProtectionController
import app.logging.SecurityHelper
import app.model.DisplayRule
import com.google.gson.Gson
import klo.yui.bnm.NativeInteractor

class TouchFilterListener : View.OnTouchListener{
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        try {


            // While the input method is accepting text, the obscured flags are never examined.
            if ((ProtectionController.appContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).isAcceptingText) {
            } else {
            // Touch was delivered through a window that partially or fully covers this one
            if ((event.flags and (MotionEvent.FLAG_WINDOW_IS_PARTIALLY_OBSCURED or MotionEvent.FLAG_WINDOW_IS_OBSCURED)) != 0) {


                if (ProtectionController.currentRule?.result == null) {
                    ProtectionController.currentRule?.let {
                        // Session ID, timestamp and threat flag are written onto the rule itself,
                        // which is the object dataHelper.submit receives below.
                        ProtectionController.currentRule!!.mobileSessionID = PreferenceStore.instance!!.mobileSessionId()
                        ProtectionController.currentRule!!.threatDateAndTime = RuleStore.threatDateAndTime()
                        ProtectionController.currentRule!!.threatDetectedFlag = PreferenceStore.instance!!.threatDetectedFlag()
                        val displayRule = DisplayRule(
                            ProtectionController.currentRule!!.ruleid,
                            ProtectionController.currentRule!!.title,
                            RuleStore.describe(ProtectionController.appContext, NativeInteractor.str9()),
                            ProtectionController.currentRule!!.msg,
                            ProtectionController.currentRule!!.ruleaction,
                            ProtectionController.currentRule!!.shortdescription!!,
                                ProtectionController.currentRule!!.recommendation!!,
                            ProtectionController.currentRule!!.redirecturl!!,
                            ProtectionController.currentRule!!.forceCloseTime,
                            ProtectionController.currentRule!!.clearDataFlag,
                            null,
                            ProtectionController.currentRule!!.ruleMessage
                        )
                        val json = Gson().toJson(displayRule)
                        // Setting result here marks the rule as handled even when neither branch
                        // below submits it.
                        ProtectionController.currentRule!!.result = json

                        // A non-silent rule is submitted and displayed only if its code is in
                        // neither excludedCodes nor silentCodes. A silent rule is always
                        // submitted, and its code is added to silentCodes once. A non-silent rule
                        // whose code is excluded or already silent keeps its result but is not
                        // submitted.
                        if (ProtectionController.currentRule!!.ruleaction != ConstantsHolder.silentRuleAction.value &&
                            !ProtectionController.excludedCodes.contains(displayRule.vulnerabilityCode) &&
                            !ProtectionController.silentCodes.contains(displayRule.vulnerabilityCode)
                        ) {
                            RuleStore.dataHelper.submit(ProtectionController.currentRule!!)
                            ProtectionController.instance?.addDisplayRule(displayRule)
                        } else if (ProtectionController.currentRule!!.ruleaction == ConstantsHolder.silentRuleAction.value) {
                            if (ProtectionController.silentCodes.contains(displayRule.vulnerabilityCode!!)) {
                            } else {
                                ProtectionController.silentCodes.add(displayRule.vulnerabilityCode!!)
                            }
                            RuleStore.dataHelper.submit(ProtectionController.currentRule!!)
                        }
                    }
                }
            }
            }
        } catch (e: Exception) {
            SecurityHelper.log("ScanUtils", "filterTouchListener" + e, e)
        }
        return false
    }
}
