/*
 * Checks each installed accessibility service against a per-package safety status and the rule's
 * list of accepted installer packages, then either passes the rule or records and reports the
 * flagged packages. The service list is fetched on the IO dispatcher, and each package's installer
 * is read through the application context's package manager. Any package that is not "SAFE" and
 * whose installer is not listed goes into a package-to-status map. An empty map clears any showing
 * alert list on the UI thread before passing; otherwise the map is serialized to JSON, appended to
 * ScanCore.accessibilityReports and sent from a separate coroutine.
 */
package app.scan

import app.config.PreferenceStore
import app.monitor.AdapterHolder
import app.monitor.ScanViewHelper
import app.config2.AppProtectLauncher
import app.config2.ProtectionController
import app.logging.SecurityHelper
import app.model.Rule
import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.os.Build
import android.view.View
import com.google.gson.Gson
import klo.yui.bnm.NativeInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccessibilityScan(
    private val rule: Rule,
    private val context: Context
) {
    suspend fun invoke(scope: CoroutineScope) {
        try {
            // Installer package names listed in the rule are trusted
            val ruleParams = rule.addparmsList?.mapNotNull { it.addpar1 }
                ?.filter { it.isNotBlank() && it != "-" } ?: emptyList()
            val blockingRule = ScanCore.isBlockingRule(rule)
            // The blocking flag is stored before scanning, so it is set even when the scan later
            // passes or throws.
            PreferenceStore.instance!!.setBlockingEnabled(blockingRule)
            val blockedApps = hashMapOf<String, String>()

            val accessibilityApps = withContext(Dispatchers.IO) {
                AccessibilityLookup(context)(this)
            } as List<AccessibilityServiceInfo>
            if (accessibilityApps.isNotEmpty()) {
                for (serviceInfo in accessibilityApps) {
                    val packageName = serviceInfo.resolveInfo.serviceInfo.packageName
                    val safetyStatus = ScanUtils.getAppSafetyStatus(packageName)
                    val accessibilityPackage = if (Build.VERSION.SDK_INT >= 30) {
                        ProtectionController.getAppContext().packageManager.getInstallSourceInfo(packageName).installingPackageName
                    } else {
                        ProtectionController.getAppContext().packageManager.getInstallerPackageName(packageName)
                    } ?: "null"

                    // Example: a service with status "UNKNOWN" installed by a listed store is
                    // skipped, while the same service with an unlisted installer is flagged.
                    if (safetyStatus != "SAFE" && !ruleParams.contains(accessibilityPackage)) {
                        blockedApps[packageName] = safetyStatus
                    }
                }
            }

            if (blockedApps.isEmpty()) {
                if (ScanCore.isAlertShowing()) {
                    val adapter = AdapterHolder.appListAdapter
                    // Clearing happens only when an alert is showing and its list has items;
                    // notify and the view change run on the current activity's UI thread because
                    // the adapter is bound to views.
                    if (adapter != null && adapter.items.size != 0) {
                        adapter.items.clear()
                        val activity = AppProtectLauncher.getCurrentActivity()!!
                        activity.runOnUiThread(Runnable {
                            adapter.notifyDataSetChanged()
                            hideRuleView(rule)
                        })
                    }
                }
                ScanUtils.markRulePassed(rule.ruleid, rule)
                return
            }
            val safetyAccessibilityJson = Gson().toJson(blockedApps)
            ScanCore.accessibilityReports.add(safetyAccessibilityJson)
            // Per-package reporting also needs app reporting enabled; the report list cannot be
            // empty here since an entry was just added.
            if (ScanCore.isAppReportEnabled()) {
                if (ScanCore.accessibilityReports.isNotEmpty()) {
                    ScanUtils.reportFlaggedApps(rule.ruleid, ArrayList(blockedApps.keys))
                }
            }
            // Launched on GlobalScope, so sending is not tied to the caller's scope and continues
            // after invoke returns.
            GlobalScope.launch(Dispatchers.IO) {
                ReportSender(rule, safetyAccessibilityJson)(this)
            }
        } catch (th: Exception) {
            SecurityHelper.logError(
                "ScanCore",
                ">>>>>>>>>>>>isAnyAppHaveAccessibilityPermission: Error: $th",
                th
            )
        }
    }

    companion object {
        fun hideRuleView(rule: Rule) {
            // Hides the card and shows the floating button only for rules whose action equals
            // NativeInteractor.str37(); other actions leave the views unchanged.
            if (rule.ruleaction == NativeInteractor.str37()) {
                ScanViewHelper.getCardLayout().setVisibility(View.GONE)
                val fabView = AdapterHolder.fabView
                fabView?.setVisibility(View.VISIBLE)
            }
        }
    }
}
