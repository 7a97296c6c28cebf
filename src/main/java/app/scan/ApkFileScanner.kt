/*
 * Runs a native screen check for the activity and stores its result along with the names of the
 * files installed beside the APK. If the result equals a decoded marker and the native str19/str20
 * values differ, only the rule is reported. Otherwise a message of file names plus the result is
 * saved, either to the given rule or to a rule that is looked up.
 */
package app.scan

import android.app.Activity
import android.content.Context
import app.config.ActivityLogger
import app.config.NativeCaller
import app.config2.AppProtectLauncher
import app.config2.AppState
import app.logging.SecurityHelper
import app.model.Rule
import java.io.File
import klo.yui.bnm.NativeInteractor

class ApkFileScanner(
    private val rule: Rule?,
    private val activity: Activity,
    private val appContext: Context
) {
    suspend fun run() {
        try {
            if (ActivityLogger.initialized == null)
                ActivityLogger.attach(appContext)

            val allParams = arrayOf<Any>(activity, true, AppProtectLauncher.buildFlavour)
            val javaScreenResult = NativeCaller.call(NativeInteractor.str500(), allParams).toString()

            if (javaScreenResult == NativeInteractor.decodeCpp("U0FGRQ==") &&
                NativeInteractor.str19(appContext, activity) != NativeInteractor.str20()) {
                rule?.let { ScanUtils.reportRule(it.ruleid, it) }
                return
            }

            // Collect the file names next to the installed base APK
            val apkFilePaths = mutableListOf<String>()
            if (NativeInteractor.str19(appContext, activity) == NativeInteractor.str20()) {
                // sourceDir ends with base.apk, so dropping that suffix leaves its folder. For
                // example, "/data/app/x/base.apk" gives "/data/app/x/".
                val mainApkPath = appContext.applicationInfo.sourceDir.removeSuffix("base.apk")
                val baseDir = File(mainApkPath)
                if (baseDir.exists() && baseDir.listFiles()?.isNotEmpty() == true) {
                    for (file in baseDir.listFiles()!!) {
                        apkFilePaths.add(file.name)
                    }
                }
            }

            // If the names are [base.apk, split.apk] and the result is R, the message is
            // "[base.apk, split.apk]#R". With no names it is "G#R".
            val prefix = if (apkFilePaths.isEmpty()) "G"
                         else apkFilePaths.toString()
            val message = prefix + "#" + javaScreenResult

            if (rule == null) {
                // When no rule was passed, a result is saved only if AppState.pendingRule is set
                // and rule 225 is found.
                val loadedRule = if (AppState.pendingRule != null)
                    RuleRepository.findRule(225)
                else null
                loadedRule?.let { ScanUtils.saveResult(it, message) }
            } else {
                ScanUtils.saveResult(rule, message)
            }
        } catch (e: Exception) {
            SecurityHelper.log("ScanUtils", e.toString(), e)
        }
    }
}
