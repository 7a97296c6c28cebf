/*
 * Responds to system time and time-zone change broadcasts by calling RuleActions.trigger(41), but
 * only once AppState.config is set. Other actions are ignored, and exceptions go to
 * SecurityHelper.logError.
 */
package app.scan

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.config2.AppState
import app.logging.SecurityHelper
import app.config.RuleActions

public class TimeChangeReceiver() : BroadcastReceiver() {
	override public fun onReceive(context: Context, intent: Intent) {
		try {
			if ((intent.getAction() == "android.intent.action.TIME_SET") || (intent.getAction() == "android.intent.action.TIMEZONE_CHANGED")) {
				if (AppState.config != null) {
					RuleActions.trigger(41)
				}
			}
		} catch (e: Exception) {
			SecurityHelper.logError(e)
		}
	}
}
