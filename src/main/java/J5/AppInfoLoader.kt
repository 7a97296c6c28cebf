package J5

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads package info and icons without blocking the UI thread.
 */
class AppInfoLoader(val context: Context) {
        /**
         * One mapper per loader, shared by every builder created with this loader.
         */
        val permissionMapper = ApiResponse()

        /** Retrieves the application icon for [packageName]. */
        suspend fun loadIcon(packageName: String): Drawable = withContext(Dispatchers.IO) {
                // Throws NameNotFoundException when the package is not installed; callers catch
                // it.
                context.packageManager.getApplicationIcon(packageName)
        }

        /** Reads package metadata for [packageName]. */
        suspend fun loadPackageInfo(packageName: String): PackageInfo = withContext(Dispatchers.IO) {
                // Throws NameNotFoundException for a missing package, as loadIcon does.
                context.packageManager.getPackageInfo(
                        packageName,
                        PackageManager.GET_META_DATA,
                )
        }
}
