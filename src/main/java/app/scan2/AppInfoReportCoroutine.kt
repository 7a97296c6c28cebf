/*
 * Builds an AppHashes record for one package from its label, package name, version name and the
 * three given hash strings. It then saves the record through SaveBlacklistTask on the IO
 * dispatcher, but only when AppState.appState is set.
 */
package app.scan2

import android.content.pm.PackageInfo
import app.model.AppHashes
import app.prefs.store.BlackListPrefsHolder
import app.prefs.store.SaveBlacklistTask
import app.config2.AppState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun appInfoReportCoroutine(packageInfo: PackageInfo, detector: DetectorCore, k1hash: String, k2hash: String, k3hash: String) {
    val record = AppHashes()
    // Throws NullPointerException if the package has no applicationInfo or the context returns no
    // PackageManager.
    val ai = packageInfo.applicationInfo!!
    val pm = detector.context.packageManager!!
    record.appName = ai.loadLabel(pm).toString()
    record.appPackage = packageInfo.applicationInfo!!.packageName
    record.appVersion = packageInfo.versionName
    record.appHashOne = k1hash
    record.appHashTwo = k2hash
    record.appHashThree = k3hash
    if (AppState.appState != null) {
        // store the blacklist record for this package through the lazily created holder
        val task = SaveBlacklistTask(record, BlackListPrefsHolder.getBlPrefs(), packageInfo.applicationInfo!!.packageName)
        GlobalScope.launch(Dispatchers.IO, block = task)
    }
}
