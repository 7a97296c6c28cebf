package app.config

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

/**
 * The installed packages the scans look at, read once and kept until the app next comes to the
 * foreground (the resume handler clears [cachedPackages]).
 */
object PackageInspector {
    @Volatile
    var cachedPackages: List<PackageInfo>? = null

    /** The installed packages with their permissions, from the cache when it is filled. */
    fun loadCachedPackages(context: Context): List<PackageInfo> {
        cachedPackages?.let { return it }
        val packages = context.packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS)
        cachedPackages = packages
        return packages
    }
}
