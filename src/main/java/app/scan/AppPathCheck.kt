/*
 * Compares the app's code directory with its native-library directory, each cut just after the
 * context's package name, and reports a threat when the two differ or when either contains a
 * feature keyword. Each finding becomes a string ending in "|" plus device info and is handed to
 * ThreatReportCoroutine, launched on GlobalScope with the IO dispatcher, so run does not wait for
 * any report.
 */
package app.scan

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.content.Context
import app.config2.AppState
import app.model.Rule
import app.monitor.ThreatReportCoroutine
import kotlin.text.take
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope

class AppPathCheck(
    private val applicationInfo: ApplicationInfo,
    private val context: Context,
    private val rule: Rule,
    private val featureKeywords: List<String>
) {
    @SuppressLint("HardwareIds")
    suspend fun run(): Unit? {
        val appPath = applicationInfo.sourceDir
        val systemAppPath = applicationInfo.nativeLibraryDir
        // Cut the ApplicationInfo.sourceDir after the package name
        val appS = appPath.indexOf(context.packageName).takeIf { it != -1 }
        // indexOf takes the first match: sourceDir "/data/app/com.x/base.apk" with package com.x
        // gives 10, and take(15) leaves "/data/app/com.x".
        val appString = appS?.let { appPath.take(it + context.packageName.length) }
        // Cut the ApplicationInfo.nativeLibraryDir after the package name
        val appSysS = systemAppPath.indexOf(context.packageName).takeIf { it != -1 }
        val appSysString = appSysS?.let { systemAppPath.take(it + context.packageName.length) }

        if (appString != null && appSysString != null) {
            if (appString != appSysString) {
                // App code and native libraries installed in different locations
                val appSuspiciousPath1 =  appString + "!" + appSysString + "|" +  ScanUtils.getDeviceInfo(AppState.getAppContext())
                GlobalScope.launch(Dispatchers.IO, block = ThreatReportCoroutine(rule, appSuspiciousPath1, null))
            }

            // Check the paths for suspicious key words
            for (key in featureKeywords) {
                // Both cut paths are tested for each keyword, so one keyword can yield two reports
                // (path#key); text after the package name is never searched.
                if (appString.contains(key)) {
                    val pathSuspiciousMatchPath =  appString + "#" + key + "|" +  ScanUtils.getDeviceInfo(AppState.getAppContext())
                    GlobalScope.launch(Dispatchers.IO, block = ThreatReportCoroutine(rule, pathSuspiciousMatchPath, null))
                }
                if (appSysString.contains(key)) {
                    val pathSuspiciousMatchPath =  appSysString + "#" + key + "|" +  ScanUtils.getDeviceInfo(AppState.getAppContext())
                    GlobalScope.launch(Dispatchers.IO, block = ThreatReportCoroutine(rule, pathSuspiciousMatchPath, null))
                }
            }
            return Unit
        }
        // Null means the package name was absent from a path, so nothing was checked or reported.
        return null
    }

}
