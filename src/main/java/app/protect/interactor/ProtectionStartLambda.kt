/*
 * Creates the shared-preference singleton if it is absent and asks it for the app info list,
 * logging any exception instead of rethrowing it.
 */
package app.protect.interactor

import app.config2.AppState
import app.logging.SecurityHelper
import share.pref.SharePrefSingleton

internal suspend fun AppState.protectionStartLambda() {
  try {
    if (SharePrefSingleton.instance == null) {
      SharePrefSingleton.instance = SharePrefSingleton()
    }
    SharePrefSingleton.instance!!.getAppInfoList()
  } catch (exception: Exception) {
    SecurityHelper.instance.log("AppProtecttInteractor", exception.toString())
  }
}
