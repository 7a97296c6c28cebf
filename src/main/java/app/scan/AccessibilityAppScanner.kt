package app.scan

import android.content.Context
import android.os.Build
import app.config2.AppState
import app.logging.SecurityHelper
import app.model.Rule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Collects the apps that have an enabled accessibility service and are neither
 * reported safe nor installed by one of the rule's allowed installers.
 *
 * @param rule The rule whose addpar1 values list the allowed installer packages.
 * @param context The context used to load the enabled accessibility services.
 */
class AccessibilityAppScanner(private val rule: Rule,
                              private val context: Context) {
    /**
     * Checks every enabled accessibility service and collects the apps found.
     *
     * @return The package names of the found apps mapped to their check result.
     * On an error the apps found so far are returned.
     */
    suspend fun run(): HashMap<String, String> {
        val pkgsWithAccessibility = hashMapOf<String, String>()
        try {

            // Allowed installers come from addpar1. Null, blank and "-" entries are dropped, and a
            // missing addparmsList gives an empty list, so no installer is allowed.
            val addparm1List = rule.addparmsList?.let { addparmsList->
                addparmsList.mapNotNull { addparms ->
                    addparms.addpar1
                }.filter{acc -> !acc.isNullOrBlank() && acc != "-"}
            }?: emptyList()

            val pckgListWithAccessibilityPerm = withContext(
                Dispatchers.IO) { AccessibilityServicesLoader(context).load() }
            if (pckgListWithAccessibilityPerm.isNotEmpty()) {

                for (service in pckgListWithAccessibilityPerm) {
                    val resolveInfo = service.resolveInfo.serviceInfo

                    val pkgName = resolveInfo.packageName

                    val appMd5 = RuleStore.getAppSafety(pkgName)

                    // From Android 11 the installer is read through getInstallSourceInfo. A null
                    // installer from either call becomes the string "null", so the list check
                    // still runs.
                    val installer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        AppState.getAppContext().packageManager.getInstallSourceInfo(pkgName).installingPackageName
                    } else {
                        AppState.getAppContext().packageManager.getInstallerPackageName(pkgName)
                    }?: "null"

                    // An app is collected unless RuleStore reports it SAFE or its installer is
                    // allowed. The stored value is that safety result.
                    if (appMd5!="SAFE" && !addparm1List.contains(installer)) {
                        pkgsWithAccessibility[pkgName] = appMd5
                    }
                }

            }
        } catch (e: Exception) {
            SecurityHelper.instance.log("ScanUtils", ">>>>>>>>>>>> getAppsWithAccessibilityPermission: Error: $e", e)
        }
        return pkgsWithAccessibility
    }
}
