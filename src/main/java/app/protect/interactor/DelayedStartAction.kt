package app.protect.interactor

import N4.Y_2

/**
 * Action: Waits a short moment before the flow goes on.
 */
class DelayedStartAction {
    /**
     * Suspends execution for a fixed window.
     */
    suspend fun run() {
        // Suspend the caller coroutine for 200ms.
        Y_2.a(200L)
    }
}
