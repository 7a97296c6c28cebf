package app.protect.interactor

import N4.N_2
import app.config2.AppState

class RefreshStateCoroutine(private val interactor: AppState) {
    /**
     * Takes no input of its own; each run only clears the shared AppState.
     */
    suspend fun N_2.execute() {
        interactor.clearState()
    }
}
