package app.protect.interactor

import N4.e0_2
import N4.h_2
import N4.v0_2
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
            h_2.d(
                v0_2.a,
                e0_2.b(),
                null,
                ProtectionStartJob(request),
                2,
                null
            )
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
