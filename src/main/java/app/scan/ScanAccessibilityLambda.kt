/*
 * Loads the installed accessibility services off the main thread and maps each service's package
 * name to a flag when ScanUtils.isPackageSafe rejects that package.
 */
package app.scan

import android.content.Context
import app.config2.ProtectionController
import app.logging.SecurityHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.HashMap

class ScanAccessibilityLambda(
    private val context: Context
) {
    suspend fun scanAccessibility(): HashMap<String, String> {
        val result = HashMap<String, String>()
        try {
            val list = withContext(Dispatchers.IO) { AccessibilityServicesLoader(context).load() }

            if (list.isNotEmpty()) {
                for (item in list) {
                    val pkg = item.resolveInfo.serviceInfo.packageName

                    // getPackageInfo throws for a package that is not installed; the catch below
                    // then ends the loop, and the map keeps only the entries found so far.
                    val packageInfo = ProtectionController.appContext.packageManager.getPackageInfo(pkg, 0)
                    val safe = ScanUtils.isPackageSafe(packageInfo)
                    if (!safe) {
                        // The stored value is always "false", since only unsafe packages reach
                        // here.
                        result[pkg] = safe.toString()
                    }
                }
            } else if (result.isNotEmpty()) {
                result.clear()
            }
        } catch (e: Exception) {
            SecurityHelper.logError("ScanUtils", ">>>>>>>>>>>>isAnyAppHaveAccessibilityPermission: Error: $e", e)
        }
        return result
    }
}
