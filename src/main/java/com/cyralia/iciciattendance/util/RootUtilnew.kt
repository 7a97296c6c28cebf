package com.cyralia.iciciattendance.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

object RootUtilnew {

    /**
     * True when another installed app that is not part of the system asks for
     * ACCESS_MOCK_LOCATION, which only location-faking apps do.
     */
    @Suppress("DEPRECATION")
    fun checkMockMethod(context: Context): Boolean {
        val packageManager = context.packageManager
        val packages = packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS)
        for (packageInfo in packages) {
            if (packageInfo.packageName == context.packageName) continue
            val system = (packageInfo.applicationInfo?.flags ?: 0) and ApplicationInfo.FLAG_SYSTEM != 0
            if (system) continue
            if (packageInfo.requestedPermissions?.contains("android.permission.ACCESS_MOCK_LOCATION") == true) {
                return true
            }
        }
        return false
    }
}
