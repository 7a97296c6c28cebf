package app.protect.interactor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope
import app.config2.AppState
import app.logging.SecurityHelper

/**
 * Starts the interactor's protection job in the background.
 */
class StartProtectionAction(
    private val interactor: AppState
) {
    /**
     * Main entry point.
     */
    fun run() {
        // A failure while launching is only logged, so run() never throws an Exception to its
        // caller.
        try {
            val request = interactor
            // Dispatch the protection start job into the background.
            GlobalScope.launch(Dispatchers.IO, block = ProtectionStartJob(request))
        } catch (e: Exception) {
            // Failure while launching the start job
            SecurityHelper.instance.log(
                "AppProtecttInteractor",
                e.toString(),
                e
            )
        }
    }
}
