package app.detect

import android.app.Activity
import android.content.Context
import app.model.Rule
import app.scan.ApkFileScanner

/** Rule 225: the APK files scan (ApkFileScanner reports rule 225) on the resumed activity. */
object ScreenStateTask {
    suspend fun run(rule: Rule, activity: Activity, context: Context) {
        ApkFileScanner(rule, activity, context).run()
    }
}
