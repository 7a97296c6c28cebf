package app.protect.interactor

import app.config2.AppState
import app.logging.SecurityHelper
import klo.yui.bnm.NativeInteractor

/**
 * Reports the app stage to the native layer.
 */
class StageOfAppAction(
    private val interactor: AppState
) {
    /**
     * Triggers the native stageOfApp call.
     */
    fun run() {
        try {
            // A failing native call must not break the caller.
            NativeInteractor.stageOfApp(true)
        } catch (e: Exception) {
            // Logged as a warning rather than an error, and the exception is not passed on.
            SecurityHelper.instance.warn(
                "AppProtecttInteractor",
                e.toString()
            )
        }
    }
}
