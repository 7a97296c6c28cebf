package com.cyralia.iciciattendance.util

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.util.Log
import java.util.Locale
import androidx.appcompat.app.AppCompatActivity

@Suppress("DEPRECATION")
fun String.capitalizeWords(): String = lowercase(Locale.getDefault()).split(" ").joinToString(" ") { it.capitalize(Locale.getDefault()) }

@Suppress("DEPRECATION")
fun AppCompatActivity.getVersionName(): String {
    var pInfo: PackageInfo? = null
    try {
        pInfo = this.packageManager.getPackageInfo(this.packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    // Empty string when the package lookup failed.
    return pInfo?.versionName ?: ""
}

/**
 * Any Throwable from the body is swallowed, Errors included; it is logged only when the tag is
 * non-empty.
 */
inline fun safeExecute(tag: String = "", functionBody: () -> Unit) {
    try {
        functionBody()
    } catch (e: Throwable) {
        if (tag.isNotEmpty()) {
            Log.i(tag, "Exception while executing safeExecute", e)
        }
    }
}
