package app.scan3

import android.content.Context
import android.content.pm.PackageManager
import app.model.InstalledAppMetaData

/** Keeps the apps of a scanned list that are still installed. */
class PackageScanner {

    suspend fun collect(context: Context, apps: List<InstalledAppMetaData>): List<InstalledAppMetaData> {
        val pm = context.packageManager
        return apps.filter { app ->
            try {
                pm.getPackageInfo(app.packageName, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
    }
}
