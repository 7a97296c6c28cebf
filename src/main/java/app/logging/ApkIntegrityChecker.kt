package app.logging

import android.content.Context
import android.content.pm.PackageManager
import app.config2.AppState

/**
 * Checks the app's package for the launcher screen named at initialize. When the package declares
 * it, its name is kept as the cached result, and the activity tracking passes over that screen.
 */
object ApkIntegrityChecker {
    @JvmField
    val instance = this

    @Volatile
    private var cachedResult = ""

    fun getCachedResult(): String = cachedResult

    /** Tells the user what the integrity check found, over the current activity. */
    fun showAlertDialog(title: String, message: String) = ActivityTracker.showDialog(title, message)

    fun check(context: Context) {
        val screen = AppState.launcherScreen
        if (screen.isEmpty()) return
        val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES)
        val declared = info.activities?.firstOrNull { it.name.substringAfterLast('.') == screen }
        cachedResult = declared?.name ?: ""
    }
}
