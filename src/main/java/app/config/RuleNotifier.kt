package app.config

import android.app.Activity
import android.content.Context
import app.config2.AppProtectLauncher
import app.logging.ActivityTracker
import app.logging.SecurityHelper
import app.model.Rule

class RuleNotifier(private val rule: Rule, private val context: Context) {
    suspend fun show() {
        try {
            // The logger is initialised only once, so later calls keep the first cached context
            // rather than this one.
            if (ActivityLogger.cachedContext == null) {
                ActivityLogger.initialize(context)
            }
            val launchApp = ActivityLogger.logActivity(rule, context, null)
            // Show the rule's message on the UI thread when logging reports false
            if (launchApp == false) {
                val activity: Activity? = AppProtectLauncher.getCurrentActivity()
                // With no current activity, the message is dropped without any log.
                if (activity != null) {
                    activity.runOnUiThread {
                        // Dialog work is posted to the UI thread because show() may run on a
                        // background coroutine.
                        showTitleMessage(
                            rule
                        )
                    }
                }
            }
        } catch (e: Exception) {
            SecurityHelper.log(
                ActivityTracker.currentActivityName(),
                e.toString()
            )
        }
    }

    companion object {
        /**
         * A null title or message is shown as the text "null" because of toString().
         */
        fun showTitleMessage(rule: Rule) {
            ActivityTracker.showDialog(
                rule.title.toString(),
                rule.msg.toString()
            )
        }
    }
}
