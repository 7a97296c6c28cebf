/*
 * Calls NativeInteractor.stageOfApp(true) and logs any Exception's text under the
 * AppProtecttInteractor tag, so the error does not leave the coroutine.
 */
package app.protect.interactor

import app.config2.AppState
import app.logging.SecurityHelper
import klo.yui.bnm.NativeInteractor
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.stageOfAppTask(appProtecttInteractor: AppState?) {
    try {
        NativeInteractor.stageOfApp(true)
    } catch (e: Exception) {
        SecurityHelper.instance.log("AppProtecttInteractor", e.toString())
    }
}
