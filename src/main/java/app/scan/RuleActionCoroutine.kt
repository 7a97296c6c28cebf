/*
 * Empties the shared adapter list, then, on the current activity's UI thread, refreshes the
 * adapter and applies the rule's action to the layout.
 */
package app.scan

import android.view.View
import app.config2.AppProtectLauncher
import app.model.Rule
import app.monitor.AdapterHolder
import app.monitor.ScanViewHelper
import klo.yui.bnm.NativeInteractor

class RuleActionCoroutine(private val rule: Rule) {

    fun run() {
        val anr = AdapterHolder.anr
        if (anr == null || anr.items.size == 0) return
        anr.items.clear()
        // The list is already cleared at this point, so a null current activity throws here with
        // the items gone; run does not catch it.
        val act = AppProtectLauncher.getCurrentActivity()!!
        val r = rule
        act.runOnUiThread(Runnable {
            anr.notifyDataSetChanged()
            applyRuleAction(r)
        })
    }

    companion object {
        private fun applyRuleAction(rule: Rule) {
            // Only an action equal to NativeInteractor.str37() swaps the card layout for the
            // fallback view; any other action changes nothing.
            if (rule.ruleaction == NativeInteractor.str37()) {
                ScanViewHelper.getCardLayout().setVisibility(View.GONE)
                val cb = AdapterHolder.fallbackView
                if (cb != null) {
                    cb.setVisibility(View.VISIBLE)
                }
            }
        }
    }
}
