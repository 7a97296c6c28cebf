package app.config2

import app.config.LifecycleObserver
import app.config.RuleExecutor
import app.logging.SecurityHelper
import app.model.Rule
import app.protect.interactor.RuleDispatchCoroutine
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

/**
 * Starts the scans of the rules just received: the rules of callbackFlag 1 run once through
 * RuleExecutor on the app's activity (the task waits until the app shows one). When the app was
 * already in the foreground when these rules came, the per-activity groups (2, 4, 5) run on that
 * activity now too, as its first resume would have run them; otherwise that first resume runs
 * them.
 */
class MethodFilterTask(private val interactor: AppState, private val rules: List<Rule>) {
    suspend fun execute() {
        try {
            val inForeground = LifecycleObserver.resumedFlag == true
            var activity = AppProtectLauncher.getCurrentActivity()
            while (activity == null) {
                delay(WAIT_MS)
                activity = AppProtectLauncher.getCurrentActivity()
            }
            for (rule in rules.filter { it.callbackFlag == 1 }) {
                try {
                    RuleExecutor.executeRule(activity.applicationContext, activity, rule)
                } catch (e: Exception) {
                    SecurityHelper.log(TAG, "Error executing rule: " + rule.ruleid, e)
                }
            }
            if (inForeground) {
                val dispatch = RuleDispatchCoroutine(interactor, false, activity)
                coroutineScope { with(dispatch) { execute() } }
            }
        } catch (e: Exception) {
            SecurityHelper.log(TAG, ">>>>>>>>>>>> startScan Error: $e", e)
        }
    }

    companion object {
        private const val TAG = "AppProtecttInteractor"
        private const val WAIT_MS = 500L
    }
}
