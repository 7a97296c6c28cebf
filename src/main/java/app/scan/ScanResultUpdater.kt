/*
 * Rebuilds the shared unsecured-package list for one rule and pushes the outcome to storage and to
 * the visible list. update matches the cached installed packages against the native list. If
 * anything matches, it may save the matches, refills whichever adapter is showing and reports a
 * detection. Otherwise it empties the scan-view adapter, may switch the banner, and marks the rule
 * safe. Adapter notifications are posted to the current activity's UI thread. Any exception is
 * logged and swallowed.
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
import klo.yui.bnm.NativeInteractor

class ScanResultUpdater(private val rule: Rule) {
    suspend fun update() {
        try {
            // The list is cleared first so each update reflects only the current install set;
            // otherwise names from earlier runs would linger.
            ScanCore.unsecuredPackages.clear()
            val installedPackages = PackageInspector.loadCachedPackages(ProtectionController.getAppContext())
            
            // Every installed package is compared with every native entry. The contains check
            // keeps each name once even if the native list repeats it.
            installedPackages.forEach { pkg ->
                NativeInteractor.knownUnsecuredAppsPackages().forEach { unsecuredPkg ->
                    if (unsecuredPkg == pkg.packageName && !ScanCore.unsecuredPackages.contains(unsecuredPkg)) {
                        ScanCore.unsecuredPackages.add(unsecuredPkg)
                    }
                }
            }

            if (ScanCore.unsecuredPackages.isNotEmpty()) {
                if (ScanCore.shouldSaveDetectedApps()) {
                    RuleStore.saveDetectedPackages(rule.ruleid, ScanCore.unsecuredPackages)
                }
                
                // With the scan view active the shared AdapterHolder adapter is updated. Otherwise
                // AppState.resultScreen's adapter is updated when a result screen is open.
                if (ScanCore.isScanViewActive()) {
                    AdapterHolder.appListAdapter?.let { adapter ->
                        if (ScanCore.unsecuredPackages.isNotEmpty()) {
                            // The adapter list is replaced, not merged, so it mirrors
                            // unsecuredPackages exactly.
                            adapter.packages.clear()
                            ScanCore.unsecuredPackages.forEach { pkg ->
                                if (!adapter.packages.contains(pkg)) {
                                    adapter.packages.add(pkg)
                                }
                            }
                            // Here a missing activity throws into the catch below, after the save
                            // above has already happened. The result-screen branch instead skips
                            // notifying.
                            AppProtectLauncher.getCurrentActivity()!!.runOnUiThread {
                                notifyList(adapter)
                            }
                        }
                    }
                } else {
                    AppState.resultScreen?.appListAdapter?.let { adapter ->
                        adapter.packages.clear()
                        ScanCore.unsecuredPackages.forEach { pkg ->
                            if (!adapter.packages.contains(pkg)) {
                                adapter.packages.add(pkg)
                            }
                        }
                        AppProtectLauncher.getCurrentActivity()?.runOnUiThread {
                            notifyListDeferred(adapter)
                        }
                    }
                }
                // The report carries the list's toString form, e.g. "[a.b, c.d]".
                RuleStore.reportDetection(rule, ScanCore.unsecuredPackages.toString())
            } else {
                ScanCore.unsecuredPackages.clear()
                if (ScanCore.isScanViewActive()) {
                    AdapterHolder.appListAdapter?.let { adapter ->
                        if (adapter.packages.isNotEmpty()) {
                            adapter.packages.clear()
                            AppProtectLauncher.getCurrentActivity()!!.runOnUiThread {
                                notifyList(adapter)
                                updateBanner(rule)
                            }
                        }
                    }
                }
                // The rule is marked safe whether or not the scan view is active.
                RuleStore.markRuleSafe(rule.ruleid, rule)
            }
        } catch (e: Exception) {
            SecurityHelper.log("ScanCore", e.message.toString(), e)
        }
    }

    companion object {
        fun updateBanner(rule: Rule) {
            // The card is hidden and the status view shown only when the rule's action equals the
            // native str37 value.
            if (rule.ruleaction == NativeInteractor.str37()) {
                ScanViewHelper.getCardLayout().visibility = View.GONE
                val n = AdapterHolder.statusView
                if (n != null) {
                    n.visibility = View.VISIBLE
                }
            }
        }

        fun notifyList(adapter: AppListAdapter) {
            adapter.notifyDataSetChanged()
        }

        /**
         * This currently does the same as notifyList; both redraw the whole list.
         */
        fun notifyListDeferred(adapter: AppListAdapter) {
            adapter.notifyDataSetChanged()
        }
    }
}
