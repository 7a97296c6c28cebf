/*
 * Passes param, ruleId and flag unchanged, in that order, to the given AppState's dispatchEvent.
 */
package app.protect.interactor

import app.config2.AppState
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.protectionEventDispatcher(appState: AppState, tag: String?, param: Int, ruleId: Int, flag: Int) {

    appState.dispatchEvent(param,  ruleId, flag)


}
