/*
 * Coroutine wrapper that hands lifecycle handling to the given AppState instance.
 */
package app.protect.interactor

import kotlinx.coroutines.CoroutineScope
import app.config2.AppState

class LifecycleCoroutine(private val interactor: AppState) {
    suspend fun CoroutineScope.execute() {
        interactor.handleLifecycle()
    }
}
