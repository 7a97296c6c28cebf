/*
 * Passes the rule when the host app has a non-empty installer package name, and otherwise reports
 * it as side loaded together with the label from ScanCore.getInstallInfo.
 */
package app.scan

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import app.logging.SecurityHelper
import app.model.Rule
import kotlinx.coroutines.CoroutineScope

class InstallerSourceCheck(
    val rule: Rule,
    val context: Context
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        var packageName: String? = null
        var packageManager: PackageManager? = null
        try {
            packageManager = context.getPackageManager()
            // API 30 and later use getInstallSourceInfo, since getInstallerPackageName is
            // deprecated from that level; both read the same installer name.
            if (Build.VERSION.SDK_INT >= 30) {
                packageName =
                    packageManager.getInstallSourceInfo(context.getPackageName()).installingPackageName
            } else {
                packageName = packageManager.getInstallerPackageName(context.getPackageName())
            }
            // A null or empty installer counts as side loaded; in the null case the report text
            // shows "null" for the installer.
            if (packageName != null && packageName.length != 0) {
                ScanUtils.markRulePassed(rule.ruleid, rule)
            } else {
                val copyMode = ScanCore.getInstallInfo(context)
                ScanUtils.reportRuleViolation(rule, "side loaded installer is ${packageName}|${copyMode.label}")
            }
        } catch (th: Exception) {
            SecurityHelper.logError(
                "ScanUtils",
                ">>>>>>>>>>>> getTheInstallationSourceOfInstalledApps: Error: ${th}",
                th
            )
        }
    }
}
