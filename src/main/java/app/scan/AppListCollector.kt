/*
 * Collects the installed packages whose names appear in the rule's addparmsList, skipping any that
 * ScanUtils.isExcludedPackage rejects. The matches replace the contents of the shared
 * ScanCore.scanResults and are submitted as a JSON array through ScanUtils.submitRuleResult. They
 * are then copied into a list adapter: AdapterHolder.adapter in monitor mode, otherwise the
 * adapter of AppState.ruleRepository. When nothing matches, that adapter is emptied and refreshed,
 * and the rule's result is cleared. Each call overwrites ScanCore.scanResults, so the most recent
 * collect decides what the adapters show.
 */
package app.scan

import android.view.View
import J5.AppListAdapter
import app.config.PackageInspector
import app.config2.AppProtectLauncher
import app.config2.AppState
import app.config2.ProtectionController
import app.logging.SecurityHelper
import app.model.Rule
import app.monitor.AdapterHolder
import app.monitor.ScanViewHelper
import com.google.gson.Gson
import klo.yui.bnm.NativeInteractor

class AppListCollector(private val rule: Rule) {

    suspend fun collect() {
        try {
            // packageList holds the names the rule asks for, and addpardevices holds the installed
            // packages that match them, without duplicates.
            val packageList = ArrayList<String>()
            val addpardevices = ArrayList<String>()
            // A null or empty list leaves packageList empty, so nothing can match and the flow
            // ends in the clearing branch further down.
            val parmsList = if (rule.addparmsList.isNullOrEmpty())
                emptyList()
            else
                rule.addparmsList!!

            for (add in parmsList) {
                // addpar1 is asserted non-null, so one null entry throws and the outer catch skips
                // the rest of collect.
                packageList.add(add.addpar1!!)
            }

            val inspector = PackageInspector
            val context = ProtectionController.getAppContext()
            val installedApps = inspector.loadCachedPackages(context)

            // Matching uses exact package-name equality: with wanted names ["com.a", "com.b"] and
            // only com.a installed, the result is ["com.a"].
            if (packageList.isNotEmpty()) {
                for (pkg in installedApps) {
                    if (!ScanUtils.isExcludedPackage(pkg) &&
                        packageList.contains(pkg.packageName)
                    ) {
                        // This guards against a cached package list that contains the same package
                        // twice.
                        if (!addpardevices.contains(pkg.packageName)) {
                            addpardevices.add(pkg.packageName)
                        }
                    }
                }
            } else {
                SecurityHelper.logDebug("CombinedScanner", "addparms list is empty")
            }

            // The shared results are replaced rather than appended to, so earlier runs leave
            // nothing behind.
            ScanCore.scanResults.clear()
            ScanCore.scanResults.addAll(addpardevices)

            if (ScanCore.scanResults.isNotEmpty()) {
                ScanUtils.submitRuleResult(
                    rule,
                    Gson().toJson(addpardevices)
                )
            } else {
                SecurityHelper.logDebug("CombinedScanner", "no matching packages found")
            }

            if (ScanCore.scanResults.isNotEmpty()) {
                if (ScanCore.isMonitorMode()) {
                    val adapter = AdapterHolder.adapter
                    if (adapter != null && ScanCore.scanResults.isNotEmpty()) {
                        // Items are rebuilt from a copy of the results and the change
                        // notification is posted together through runOnUiThread.
                        val results = ArrayList(ScanCore.scanResults)
                        // The copy keeps the posted block independent of later changes to
                        // ScanCore.scanResults. currentActivity is asserted non-null, so with no
                        // activity the throw lands in the outer catch and the adapter is left
                        // unchanged.
                        AppProtectLauncher.currentActivity!!.runOnUiThread {
                            adapter.items.clear()
                            for (appName in results) {
                                if (!adapter.items.contains(appName)) {
                                    adapter.items.add(appName)
                                }
                            }
                            refreshAdapterList(adapter)
                        }
                    }
                } else {
                    // Outside monitor mode the items are changed on the calling thread and only
                    // the notification is posted to the UI thread. ruleRepository is asserted
                    // non-null.
                    val adapter = AppState.ruleRepository!!.adapter
                    if (adapter != null) {
                        adapter.items.clear()
                        for (appName in ScanCore.scanResults) {
                            if (!adapter.items.contains(appName)) {
                                adapter.items.add(appName)
                            }
                        }
                        // With no current activity the items still change, but the adapter is
                        // never notified.
                        val activity = AppProtectLauncher.currentActivity
                        if (activity != null) {
                            activity.runOnUiThread {
                                refreshAdapterOnUi(adapter)
                            }
                        }
                    }
                }
            } else {
                ScanCore.scanResults.clear()

                if (ScanCore.isMonitorMode()) {
                    val adapter = AdapterHolder.adapter
                    // The items are cleared and the rule view updated only if the adapter held
                    // items.
                    if (adapter != null && adapter.items.size != 0) {
                        adapter.items.clear()
                        AppProtectLauncher.currentActivity?.runOnUiThread {
                            updateRuleView(rule)
                        }
                    }

                    // The refresh is posted whenever an adapter and an activity exist, even if the
                    // items were already empty.
                    val adapter2 = AdapterHolder.adapter
                    if (adapter2 != null) {
                        val activity = AppProtectLauncher.currentActivity
                        if (activity != null) {
                            activity.runOnUiThread {
                                refreshAdapterAfterClear(adapter2)
                            }
                        }
                    }

                    // In monitor mode the rule result is cleared even when no adapter exists,
                    // while the branch below clears it only when an adapter is present.
                    ScanUtils.clearRuleResult(rule.ruleid, rule)

                } else {
                    val adapter = AppState.ruleRepository!!.adapter
                    if (adapter != null) {
                        adapter.items.clear()

                        val activity = AppProtectLauncher.currentActivity
                        if (activity != null) {
                            activity.runOnUiThread {
                                refreshAdapter(adapter)
                            }
                        }

                        ScanUtils.clearRuleResult(rule.ruleid, rule)
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions that carry no message are swallowed without any log.
            if (e.message != null) {
                SecurityHelper.logDebug("CombinedScanner", e.message)
            }
        }
    }

    // =========================================================================
    // UI Helpers
    // =========================================================================

    companion object {

        /**
         * All four refresh helpers just call notifyDataSetChanged, and collect runs them from
         * runOnUiThread blocks.
         */
        @JvmStatic
        fun refreshAdapter(adapter: AppListAdapter) {
            adapter.notifyDataSetChanged()
        }

        @JvmStatic
        fun refreshAdapterList(adapter: AppListAdapter) {
            adapter.notifyDataSetChanged()
        }

        @JvmStatic
        fun refreshAdapterAfterClear(adapter: AppListAdapter) {
            adapter.notifyDataSetChanged()
        }

        @JvmStatic
        fun refreshAdapterOnUi(adapter: AppListAdapter) {
            adapter.notifyDataSetChanged()
        }

        // Hides the card layout and shows the placeholder for rules with the matching action
        @JvmStatic
        fun updateRuleView(rule: Rule) {
            // The comparison is with the string returned by NativeInteractor.str37(), and any
            // other action leaves the views untouched.
            if (rule.ruleaction == NativeInteractor.str37()) {
                val card = AdapterHolder.cardList
                ScanViewHelper.getCardLayout().visibility = View.GONE
                val placeholder = AdapterHolder.placeholder
                // A null placeholder means only the card layout is hidden.
                placeholder?.visibility = View.VISIBLE
            }
        }
    }
}
