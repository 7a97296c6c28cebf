/*
 * Calls the native stage-of-app hook with false, logging any exception instead of propagating it.
 */
package app.protect.interactor

import app.config2.AppState
import app.logging.SecurityHelper
import klo.yui.bnm.NativeInteractor

internal suspend fun AppState.stageAppCoroutine() {
  try {
    NativeInteractor.stageOfApp(false)
  } catch (e: Exception) {
    SecurityHelper.instance.log("AppProtecttInteractor", e.toString())
  }
}
