/*
 * Turns a package name into the AppDetails for one row, or into a removal. It loads the
 * PackageInfo and label through AppInfoLoader. An empty label makes it call the ItemRemover and
 * return null. Otherwise it adds the icon and maps the rule's vulnerability code to the
 * permission-type string that AppClickHandler matches on. Any exception, such as a package that is
 * not installed, ends in a logged null.
 */
package J5

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.logging.SecurityHelper
import model.AppDetails
import app.model.DisplayRule

/**
 * Builds an [AppDetails] instance from raw package info.
 */
class AppInfoBuilder(
        private val loader: AppInfoLoader,
        private val packageName: String,
        private val remover: ItemRemover,
        private val permission: DisplayRule,
) {
        /** Constructs the [AppDetails], or returns null when the label is empty or on error. */
        suspend fun build(): AppDetails? {
                return try {
                        val packageInfo = loader.loadPackageInfo(packageName)
                        // loadLabel runs on the IO dispatcher, like the loader's own package
                        // manager calls.
                        val label = withContext(Dispatchers.IO) {
                                // A null applicationInfo throws here, and the catch turns it into
                                // null.
                                packageInfo.applicationInfo!!
                                        .loadLabel(loader.context.packageManager)
                                        .toString()
                        }
                        if (label.isEmpty()) {
                                // The remover drops the row only when the rule's code is set and
                                // is not 215.
                                remover(packageName)
                                null
                        } else {
                                val icon = loader.loadIcon(packageInfo.packageName)
                                AppDetails().apply {
                                        appIName = label
                                        appIcon = icon
                                        appPackageName = packageInfo.packageName
                                        // This string decides which branch of AppClickHandler runs
                                        // when the row is tapped.
                                        typeOfPermission = loader.permissionMapper.permissionName(permission.vulnerabilityCode)
                                }
                        }
                } catch (e: Exception) {
                        SecurityHelper.log("AppInfoResolver", "error:", e)
                        null
                }
        }
}
