/*
 * Makes sure ActivityLogger has a context, then passes the current activity and arg first to
 * NativeCaller.call and then to NativeInteractor.ndkProtect.
 */
package app.scan

import app.config.ActivityLogger
import app.config.NativeCaller
import app.config2.AppProtectLauncher
import app.config2.ProtectionController
import app.logging.SecurityHelper
import klo.yui.bnm.NativeInteractor

class NativeProtectTask(private val arg: String) {
    fun run() {
        try {
            if (ActivityLogger.logContext == null) {
                ActivityLogger.setContext(ProtectionController.appContext)
            }

            NativeCaller.call(
                NativeInteractor.str42(),
                arrayOf(AppProtectLauncher.currentActivity!!, arg),
                AppProtectLauncher.currentActivity!!
            )
            NativeInteractor.ndkProtect(ProtectionController.appContext, arg)

        } catch (e: Exception) {
            // A null currentActivity throws at the first call, so ndkProtect is skipped and only
            // this log entry remains.
            SecurityHelper.log("TAG", ">>>>>>>>>>>> isDebugger: Error: $e", e)

        }
    }
}
