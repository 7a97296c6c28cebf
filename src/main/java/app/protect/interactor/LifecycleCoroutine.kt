package app.protect.interactor

import N4.N_2
import app.config2.AppState

class LifecycleCoroutine(private val interactor: AppState) {
    /**
     * Forwards to AppState.handleLifecycle with no checks or error handling of its own.
     */
    suspend fun N_2.execute() {
        interactor.handleLifecycle()
    }
}
