/*
 * Resets threat state by clearing the interactor, emptying the threat flag, storing "online" under
 * the threat-detected key and then marking the interactor inactive, with failures only logged.
 */
package app.protect.interactor

import kotlinx.coroutines.CoroutineScope
import app.config.PreferenceStore
import app.config2.AppState
import app.logging.SecurityHelper

class ThreatFlagResetCoroutine(private val interactor: AppState) {
    suspend fun CoroutineScope.execute() {
        try {
            interactor.clearState();
            PreferenceStore.getInstance()!!.threatFlag = ""
            PreferenceStore.getInstance()!!.putString("online", "app_protectt_threatDetectedFlag")
            interactor.setActive(false)
        } catch (e: Exception) {
            SecurityHelper.log("AppProtecttInteractor", "Error: $e", e)
        }
    }
}
