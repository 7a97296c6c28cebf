package app.config

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.config2.AppState
import app.protect.interactor.ActivityResumeAction

/**
 * Follows the app's activities for the rule dispatch: each resume of an activity is handed to
 * [ActivityResumeAction] once the SDK has started; [resumedFlag] is false from the time the app
 * leaves the foreground (no activity started) until its next activity has been handled.
 */
object LifecycleObserver : Application.ActivityLifecycleCallbacks {
    @Volatile
    var resumedFlag: Boolean? = false

    private var startedActivities = 0

    override fun onActivityStarted(activity: Activity) {
        startedActivities++
    }

    override fun onActivityPostResumed(activity: Activity) {
        val interactor = AppState.instance ?: return
        ActivityResumeAction(interactor, activity).run()
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities--
        if (startedActivities <= 0) {
            startedActivities = 0
            resumedFlag = false
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
