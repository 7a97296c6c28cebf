/*
 * When the network connects, reads the stored handshake flag and either resets the affirmation
 * service or requests a key with the native public key. A missing store or service throws and is
 * only logged.
 */
package app.protect.interactor

import app.config.PreferenceStore
import app.config2.AppState
import app.logging.SecurityHelper
import klo.yui.bnm.NativeInteractor

internal suspend fun AppState.networkConnectedLambda() {
  try {
    val isRegistered = PreferenceStore.instance?.getString(false, "app_protectt_handshake")?.toString()?.toBoolean()
    if (!isRegistered!!) {
      AppState.affirmationService!!.reset()
    } else {
      AppState.affirmationService!!.requestKey(NativeInteractor.getpublickey, "networkConnected")
    }
  } catch (exception: Exception) {
    SecurityHelper.instance.logError("AppProtecttInteractor", exception.toString(), exception)
  }
}
