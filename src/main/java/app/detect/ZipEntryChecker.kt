/*
 * Reads the APK's entry names and formatted modification times twice, once by streaming a file
 * descriptor from NativeInteractor for the package resource path and once with ZipFile on the
 * source directory path. It then compares the two sets of names to report or clear the rule. Both
 * reads share one try block, and the comparison runs in finally, so it also runs on whatever was
 * gathered before a failure.
 */
package app.detect

import J5.AppBlackListingUtils
import app.config2.ProtectionController
import app.logging.SecurityHelper
import app.model.Rule
import app.scan.RuleStore
import app.scan.ScanUtils
import android.app.Activity
import android.os.ParcelFileDescriptor
import java.io.File
import java.io.FileInputStream
import java.util.HashMap
import java.util.zip.ZipEntry
import java.util.zip.ZipException
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream
import klo.yui.bnm.NativeInteractor

class ZipEntryChecker(private val activity: Activity, private val rule: Rule) {

    fun check() {
        val inputExistsNames = HashMap<String, String>()
        val inputFiles = HashMap<String, String>()

        try {

            ParcelFileDescriptor.adoptFd(NativeInteractor.getopenAtINApp(activity.packageResourcePath)).use { parcel ->
                ZipInputStream(FileInputStream(parcel.fileDescriptor)).use { input ->
                    var entry: ZipEntry?
                    while (input.nextEntry.also { entry = it } != null) {
                        // A null lastModifiedTime makes toMillis throw, which ends both reads and
                        // leaves this map with only the entries seen so far.
                        val time = AppBlackListingUtils.formatTime(entry!!.lastModifiedTime.toMillis())
                        // Repeated names keep the time of the last occurrence.
                        if (!(entry!!.name.isNullOrEmpty())) inputExistsNames[entry!!.name] = time
                    }
                }
            }

            val apk = activity.packageManager.getApplicationInfo(activity.packageName, 0).sourceDir
            ZipFile(File(apk)).use { zipFile ->
                val entries = zipFile.entries()
                while (entries.hasMoreElements()) {
                    val entry = entries.nextElement()
                    val name = entry.name
                    val time = AppBlackListingUtils.formatTime(entry.lastModifiedTime.toMillis())
                    if (!name.isNullOrEmpty()) inputFiles[name] = time
                }
            }

        } catch (e: ZipException) {
            SecurityHelper.log("PathChecker", e.toString())
        } catch (e: Exception) {
            SecurityHelper.log("PathChecker", e.toString(), e)
        } finally {
            // Ensure compareEntries is always called
            try {
                // This runs even after a failed read; if nothing was collected, compareEntries
                // clears the rule.
                compareEntries(inputExistsNames, inputFiles)
            } catch (e: Exception) {
                SecurityHelper.log("PathChecker", e.toString())
            }
        }
    }


    private fun compareEntries(inputExistsNames: HashMap<String, String>, inputFiles: HashMap<String, String>) {
        // Only the counts of .dex and .so names are compared; the times and all other entries play
        // no part.
        val existsDexKeys = inputExistsNames.keys.filter { it.endsWith(".dex") }
        val existsSoKeys = inputExistsNames.keys.filter { it.endsWith(".so") }
        val inputDexKeys = inputFiles.keys.filter { it.endsWith(".dex") }
        val inputSoKeys = inputFiles.keys.filter { it.endsWith(".so") }

        val dexSizeMismatch = existsDexKeys.size != inputDexKeys.size
        val soSizeMismatch = existsSoKeys.size != inputSoKeys.size

        // Example: the stream finds 3 .dex and 2 .so names and ZipFile finds 2 .dex and 2 .so, so
        // all four lists are non-empty and the dex counts differ, and the rule is reported. If any
        // list is empty, the rule is cleared.
        if (existsDexKeys.isNotEmpty() && inputDexKeys.isNotEmpty() && existsSoKeys.isNotEmpty() && inputSoKeys.isNotEmpty()) {
            if (dexSizeMismatch || soSizeMismatch) {
                RuleStore.reportRule(rule, "$inputExistsNames|${ScanUtils.buildContextInfo(ProtectionController.getAppContext())}")
            } else {
                RuleStore.clearRule(rule.ruleid, rule)
            }
        } else {
            RuleStore.clearRule(rule.ruleid, rule)
        }
    }

}
