/*
 * Coroutine wrapper that clears the state of the given AppState instance.
 */
package app.protect.interactor

import kotlinx.coroutines.CoroutineScope
import app.config2.AppState

class RefreshStateCoroutine(private val interactor: AppState) {
    suspend fun CoroutineScope.execute() {
        interactor.clearState()
    }
}
