package app.protect.interactor

import kotlinx.coroutines.delay

/**
 * Action: Waits a short moment before the flow goes on.
 */
class DelayedStartAction {
    /**
     * Suspends execution for a fixed window.
     */
    suspend fun run() {
        // Suspend the caller coroutine for 200ms.
        delay(200L)
    }
}
