/*
 * Checks whether any package from a natively supplied list is installed and, only if none is,
 * passes the activity and the rule's action and redirect URL to a reflective invoker launched on
 * the IO dispatcher.
 */
package app.scan

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope
import app.config.DexMethodInvoker
import app.logging.SecurityHelper
import app.model.Rule
import android.app.Activity
import klo.yui.bnm.NativeInteractor

suspend fun activityLogCoroutine(activity: Activity, rule: Rule) {
    val mHashSet = NativeInteractor.knownUnsecuredAppsPackages()
    for (packageName in mHashSet) {
        try {
            activity.packageManager.getPackageInfo(packageName, 0)
            // An installed package from the list ends the check without logging the activity
            return
        } catch (e: Exception) {
            // getPackageInfo throws for a package that is not installed, so every absent package
            // adds one error log entry before the next is tried.
            SecurityHelper.logError("ScanCore", e.toString())

        }
    }
    try {
        // The launch is fire-and-forget in GlobalScope, so this function returns before the
        // invoker runs, and this catch only covers failures while starting it.
        GlobalScope.launch(
            Dispatchers.IO,
            block = DexMethodInvoker(
                "YWN0aXZpdHlPbkNyZWF0ZWQ",
                null,
                arrayOf(
                    activity,
                    rule.ruleaction.toString(),
                    rule.redirecturl.toString()
                )
            )
        )


    } catch (e: java.lang.Exception) {
        SecurityHelper.logError("ScanCore", "An error occurred in activityLogger: " + e.message)
    }

}
