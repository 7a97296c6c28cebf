package app.logging

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import app.config2.AppProtectLauncher
import app.config2.AppState

/** The activity tracking as the SDK's service sees it. */
object ActivityTracker {
    fun getAppContext(): Context? = if (AppState.instance != null) AppState.appContext else null

    fun getCurrentActivity(): Activity? = AppProtectLauncher.getCurrentActivity()

    fun currentActivityName(): String? = getCurrentActivity()?.javaClass?.name

    /** Shows a rule's title and message over the current activity, with an OK button. */
    fun showDialog(title: String, message: String) {
        val activity = getCurrentActivity() ?: return
        activity.runOnUiThread {
            if (!activity.isFinishing) {
                AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                    .setPositiveButton(android.R.string.ok, null).show()
            }
        }
    }

    /** Makes sure the app's activities are followed, starting from the given one. */
    fun start(context: Context, activity: Activity) {
        (context.applicationContext as? Application)?.let { AppProtectLauncher.setup(it) }
        if (AppProtectLauncher.currentActivity == null && !activity.isFinishing) {
            AppProtectLauncher.currentActivity = activity
        }
    }
}
