/*
 * Runs ApkIntegrityChecker.check on the ProtectionController app context and logs any Exception
 * through SecurityHelper, so the error does not leave the coroutine.
 */
package app.protect.interactor

import app.config2.AppState
import app.config2.ProtectionController
import app.logging.ApkIntegrityChecker
import app.logging.SecurityHelper
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.remoteReportTask(appProtecttInteractor: AppState?) {

    try {
        ApkIntegrityChecker.instance.check(ProtectionController.appContext)
    } catch (e: java.lang.Exception) {
        SecurityHelper.instance.log("AppProtecttInteractor", e.toString(), e)
    }

}
