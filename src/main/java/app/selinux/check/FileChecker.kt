package app.selinux.check

import android.content.Context
import android.content.pm.PackageManager
import app.logging.SecurityHelper

/**
 * Reads the app's manifest switch for the runtime module (meta-data such as
 * "ai.protectt.app.runtime.module.cfg"). As in AppZygotePreload, only an explicit false turns it
 * off: with the meta-data or key absent the module counts as present.
 */
object FileChecker {

    fun exists(context: Context?, metaKey: String): Boolean {
        if (context == null) return false
        return try {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            val metaData = info.metaData ?: return true
            if (!metaData.containsKey(metaKey)) true else metaData.getBoolean(metaKey, false)
        } catch (e: Exception) {
            SecurityHelper.log("FileChecker", e.toString())
            false
        }
    }

    fun verify(context: Context?, metaKey: String): Boolean = exists(context, metaKey)
}
