/*
 * Clears the pending-scan flag and launches a method-filter task over the given rules on a shared
 * scope, without waiting for the task to finish.
 */
package app.protect.interactor

import app.config.ProtectScope as ScopeHolder
import app.config2.AppState
import app.config2.MethodFilterTask
import app.logging.SecurityHelper
import kotlinx.coroutines.launch
import app.model.Rule

internal suspend fun AppState.startScanLambda(preFilterList: List<Rule>) {
  try {
    AppState.scanPending = false
    // The catch covers only the launch; exceptions thrown inside the task never reach it.
    ScopeHolder.scope.launch {
      MethodFilterTask(this@startScanLambda, preFilterList).execute()
    }
  } catch (e: Exception) {
    SecurityHelper.instance.logError("AppProtecttInteractor", ">>>>>>>>>>>> startScanPreFilterProcess: Error: $e", e)
  }
}
