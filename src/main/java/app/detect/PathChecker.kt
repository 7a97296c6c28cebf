/*
 * Inspects APK archives and this app's own install directory. readArchiveInfo parses an APK at a
 * path into its package name, version name and version code. dispatchRule reports a rule as passed
 * when hasSplitApks finds split APKs next to base.apk. Otherwise it reports the rule as failed,
 * with install details.
 */
package app.detect

import android.content.Context
import android.content.pm.PackageManager
import app.config2.ProtectionController
import app.logging.SecurityHelper
import app.model.Rule
import app.scan.RuleStore
import app.scan.ScanUtils
import java.io.File

object PathChecker {
    /**
     * A missing or unparsable archive, or any exception, yields three nulls instead of throwing.
     */
    fun readArchiveInfo(context: Context, sourceDir: String): Triple<String?, String?, Long?> {
        return try {
            val pm = context.packageManager
            val archiveInfo = pm.getPackageArchiveInfo(sourceDir, PackageManager.GET_META_DATA)
                ?: return Triple(null, null, null)

            archiveInfo.applicationInfo?.apply {
                this.sourceDir = sourceDir
                publicSourceDir = sourceDir
            }

            val packageName = archiveInfo.packageName
            val versionCode: Long = archiveInfo.longVersionCode

            Triple(packageName, archiveInfo.versionName, versionCode)
        } catch (e: Exception) {
            SecurityHelper.instance.log("PathChecker", e.toString())
            Triple(null, null, null)
        }
    }

    fun dispatchRule(context: Context, rule: Rule) {
        try {
            // The failure report joins the installer, the install details, the directory listing
            // and the install info for the application context with |, for example
            // installer|details|[base.apk]|…. If the listing throws, the exception is logged and
            // no report is made.
            if (!hasSplitApks(context)) {
                val info = ScanUtils.readInstallInfo(context)
                val files = mutableListOf<String>()
                val splitDir = context.applicationInfo.sourceDir.removeSuffix("base.apk")
                File(splitDir).listFiles()!!.forEach { f ->
                    files.add(f.name)
                }
                val installerInfo = "${info.installer}|${info.installDetails}|$files|${ScanUtils.readInstallInfo(
                    ProtectionController.getAppContext())}"

                RuleStore.reportFailure(rule, installerInfo)
            } else {
                RuleStore.reportPassed(rule.ruleid, rule)
            }
        } catch (e: Exception) {
            SecurityHelper.instance.log("PathChecker", e.toString())
        }
    }

    fun hasSplitApks(context: Context): Boolean {
        return try {
            // The directory is found by stripping base.apk from the source path, and a file named
            // split*.apk counts as a split. Any exception counts as no splits.
            val splitDir = context.applicationInfo.sourceDir.removeSuffix("base.apk")
            File(splitDir).listFiles()!!.any { f ->
                f.name.startsWith("split") && f.name.endsWith(".apk")
            }
        } catch (e: Exception) {
            SecurityHelper.instance.log("PathChecker", e.toString())
            false
        }
    }
}
