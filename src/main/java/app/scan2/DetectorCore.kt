package app.scan2

import android.content.Context
import app.logging.SecurityHelper
import app.model.Rule

/** The detector of rule 215 (the harmful-apps screen); its check is not known here. */
class DetectorCore(val context: Context) {
    fun process(rule: Rule) {
        SecurityHelper.log("DetectorCore", "no check is known for rule ${rule.ruleid}")
    }

    /** The label an installed app shows, or its package name when it has none. */
    fun getAppName(context: Context, packageInfo: android.content.pm.PackageInfo): String =
        packageInfo.applicationInfo?.loadLabel(context.packageManager)?.toString() ?: packageInfo.packageName

    companion object {
        var instance: DetectorCore? = null

        /** Set once the harmful-apps dialog was shown. */
        var dialogShown = false
    }
}
