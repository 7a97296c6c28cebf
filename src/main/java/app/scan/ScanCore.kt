package app.scan

import android.content.Context
import app.model.Rule
import app.logging.SecurityHelper

/** The scans behind the harmful-app rules and the state the scan classes share. */
object ScanCore {
    /**
     * Rule 1081: installed apps whose name or signing certificate is on the harmful list
     * (AppScanner.scanAndReportRule, not in the build yet).
     */
    suspend fun run(rule: Rule, context: Context) {
        SecurityHelper.log("ScanCore", "harmful-app scan of rule ${rule.ruleid} is not in the build yet")
    }

    /** Rule 1082: installed apps whose APK hash is on the harmful list (AppScanner.scanInstalledApps). */
    suspend fun runDeferred(rule: Rule, context: Context) {
        SecurityHelper.log("ScanCore", "harmful-app scan of rule ${rule.ruleid} is not in the build yet")
    }

    /** The apps rule 1071 found (its last run). */
    val scanResults: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    /** The repeating check of rule 1111, replaced by each run. */
    @Volatile
    var fridaCheckJob: kotlinx.coroutines.Job? = null

    fun isMonitorMode(): Boolean = ScanUtils.isMonitorMode()
}
