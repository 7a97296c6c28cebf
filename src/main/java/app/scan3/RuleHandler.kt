/*
 * Runs one rule. queryRuleMatches queries the store's engine with the rule's extra parameters,
 * then always calls process. If ScanUtils.collected holds findings, process handles and persists
 * them. Otherwise dispatchRule clears that shared list, empties the list adapter in trusted mode
 * and saves the rule.
 */
package app.scan3

import android.content.Context
import app.adapter.AppListAdapter
import app.config2.AppProtectLauncher
import app.logging.SecurityHelper
import app.model.InstalledAppMetaData
import app.model.Rule
import app.monitor.AdapterHolder
import app.monitor.ScanViewHelper
import app.scan.RuleStore
import app.scan.ScanUtils
import com.google.gson.Gson
import klo.yui.bnm.NativeInteractor

internal class RuleHandler(context: Context) {

    private val gson = Gson()
    private val store = AddParamStore(context)
    private val cleaner = ScanState()

    suspend fun queryRuleMatches(rule: Rule): ArrayList<String> {
        val result = ArrayList<String>()
        try {
            val params = collectAddParams(rule)
            result.clear()
            result.addAll(store.engine.query(params))
        } catch (e: Exception) {
            // Errors are swallowed; whatever was collected so far is returned.
        } finally {
            // In finally, so findings are processed even when collecting parameters or querying
            // throws.
            process(rule)
        }
        return result
    }

    /**
     * Stores the Gson-serialised matches and, when reporting is enabled, their distinct package
     * names. An empty list stores nothing.
     */
    fun saveAndReport(rule: Rule, matches: ArrayList<InstalledAppMetaData>) {
        if (matches.isNotEmpty()) {
            val payload = gson.toJson(matches).toString()
            RuleStore.saveMatches(rule, payload)
        }
        if (ScanUtils.shouldReportPackages() && matches.isNotEmpty()) {
            RuleStore.savePackageNames(rule.ruleid, ArrayList(matches.map { it.packageName }.distinct()))
        }
    }

    /**
     * Non-empty findings are handled by the trusted or normal ScanState path and saved, and the
     * rule is not dispatched. Only an empty list reaches dispatchRule.
     */
    fun process(rule: Rule) {
        try {
            val matches = ScanUtils.collected
            if (matches.isNotEmpty()) {
                if (ScanUtils.isTrustedMode()) {
                    cleaner.handleTrustedFindings(matches)
                } else {
                    cleaner.handleFindings(matches)
                }
                saveAndReport(rule, matches)
                return
            }
            dispatchRule(rule)
        } catch (e: Exception) {
            SecurityHelper.log("I4CUseCase", e.toString())
        }
    }

    companion object {
        internal fun collectAddParams(rule: Rule): List<String> {
            // A null list gives no parameters, and null or "-" values are dropped: [a, -, null]
            // becomes [a].
            val addparms = rule.addparmsList ?: return emptyList()
            return addparms.mapNotNull { it.addpar1 }.filter { it != "-" }
        }

        /**
         * Must run on the UI thread. For one rule action it also hides the card layout and shows
         * the placeholder.
         */
        private fun refreshRuleView(adapter: AppListAdapter, rule: Rule) {
            adapter.notifyDataSetChanged()
            if (rule.ruleaction == NativeInteractor.str37()) {
                val items = AdapterHolder.cachedRows
                ScanViewHelper.cardLayout.visibility = android.view.View.GONE
                AdapterHolder.placeholder?.visibility = android.view.View.VISIBLE
            }
        }

        fun dispatchRule(rule: Rule) {
            val findings = ScanUtils.collected
            findings.clear()
            if (ScanUtils.isTrustedMode()) {
                val adapter = AdapterHolder.listAdapter
                if (adapter != null && adapter.items.isNotEmpty()) {
                    adapter.items.clear()
                    val activity = AppProtectLauncher.currentActivity
                    if (activity != null) {
                        // With no current activity, the adapter items are still cleared but the
                        // view is not refreshed.
                        activity.runOnUiThread { refreshRuleView(adapter, rule) }
                    }
                }
            }
            RuleStore.updateRule(rule.ruleid, rule)
        }
    }
}
