package app.protect.interactor

import kotlinx.coroutines.launch
import android.app.Activity
import app.config.LifecycleObserver
import app.config.PackageInspector
import app.config.ProtectScope
import app.config2.AppState
import app.logging.SecurityHelper

/**
 * Resume handler for when the user returns to the app.
 * This Action connects the interactor to the resumed activity.
 */
class ActivityResumeAction(
    private val interactor: AppState,
    private val activity: Activity
) {
    /**
     * Entry point to re-run the resume handling for the activity.
     */
    fun run() {
        // Any Exception from the dispatch or the handling below is logged and not rethrown, so
        // run() never throws one to its caller.
        try {
            // Only handled while the skip flag is not set
            if (!AppState.skipResume) {
                val request = interactor
                val targetActivity = activity

                // Dispatch the resume work asynchronously
                ProtectScope.scope.launch {
                    RuleDispatchCoroutine(request, true, targetActivity).run { execute() }
                }

                // When the resumed flag is false, clear the cached packages and handle the activity again
                if (LifecycleObserver.resumedFlag == false) {
                    // Cleared before handleResumedActivity so that call does not work from
                    // packages cached by an earlier pass.
                    PackageInspector.cachedPackages = null
                    // Runs directly on the calling thread, with no ordering against the coroutine
                    // dispatched above.
                    interactor.handleResumedActivity(targetActivity)
                }
            }
        } catch (e: Exception) {
            // Log failures during the onResume handling
            SecurityHelper.instance.log(
                "AppProtecttInteractor",
                ">>>>>>>>>>>> onActivityResumed onResumeExecution Error: $e",
                e
            )
        }
    }
}
