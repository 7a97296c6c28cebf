/*
 * A timer task that, when it fires while AppState is neither affirmed nor offline, records a
 * timeout message naming the delay. It then clears the interactor's state, marks it active and
 * calls the native interactor, all on an IO coroutine.
 */
package app.protect.interactor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope
import app.config2.AppState
import app.logging.SecurityHelper
import app.scan.RuleStore
import klo.yui.bnm.NativeInteractor
import java.util.TimerTask

class AffirmationTimerTask(
    private val interactor: AppState,
    private val delayMillis: Long
) : TimerTask() {
    override fun run() {
        try {
            if (!AppState.affirmed && !AppState.offline){
                val message: String = "DoAffirmation Not happen in $delayMillis"
                // The work runs in a detached IO coroutine, so the timer thread returns at once. A
                // failing native call is only logged, and the steps before it stay in effect.
                GlobalScope.launch(Dispatchers.IO) {
                    if(message.contains("No Internet") || message.contains("OfflineSDK")) AppState.offline = true
                    RuleStore.recordMessage(message)
                    interactor.clearState()
                    interactor.setActive(true)
                    try {
                        NativeInteractor.tb63lq()
                    } catch (e: Throwable) {
                        SecurityHelper.logMessage("AppProtecttInteractor", "tb63lq: $e")
                    }
                }
            }
        } catch (e: Exception) {
            SecurityHelper.log("AppProtecttInteractor", e.toString(),e)
        }
    }

}
