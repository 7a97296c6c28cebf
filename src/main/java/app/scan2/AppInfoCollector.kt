/*
 * Builds an AppHashes record for one installed package from its PackageInfo. It asks DetectorCore
 * for the display name and copies the package name and version from the PackageInfo. When a
 * black-list helper is configured, it saves the record under the package name on an IO coroutine.
 * Any exception raised while building the record is logged instead of thrown.
 */
package app.scan2

import android.content.pm.PackageInfo
import app.config2.AppState
import app.logging.SecurityHelper
import app.model.AppHashes
import app.prefs.store.BlackListPrefsHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AppInfoCollector(
    private val helper: DetectorCore,
    private val packageInfo: PackageInfo
) {
    fun collect() {
        try {
            val appInfo = AppHashes()

            val appName =
                helper.getAppName(
                    helper.context, packageInfo
                )

            appInfo.appName = appName
            appInfo.appPackage =
                packageInfo.applicationInfo!!.packageName
            appInfo.appVersion = packageInfo.versionName

            // The record is persisted only when AppState.blackListHelper is set; otherwise collect
            // builds it and drops it.
            if (AppState.blackListHelper != null) {
                val key = packageInfo.applicationInfo!!.packageName
                val dao =
                    BlackListPrefsHolder.instance.value
                // The save is fire-and-forget on GlobalScope, so collect returns before the write
                // finishes, and exceptions from saveAppInfo surface in the coroutine rather than
                // in this try block.
                GlobalScope.launch(Dispatchers.IO) {
                    dao.saveAppInfo(key, appInfo)
                }
            }
        } catch (e: Exception) {
            SecurityHelper.log(
                "AppBlockListing", e.toString()
            )
        }
    }
}
