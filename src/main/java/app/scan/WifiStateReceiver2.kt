package app.scan

import N4.e0_2
import N4.h_2
import N4.v0_2
import app.logging.SecurityHelper
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

internal class WifiStateReceiver2 : BroadcastReceiver() {
    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        try {
            // equals on a null action returns false, so intents without an action are ignored.
            if (intent.action.equals("android.net.wifi.STATE_CHANGE")) {
                // Exceptions thrown while starting PermissionRetryTask are logged and dropped.
                h_2.d(
                    v0_2.a,
                    e0_2.b(),
                    null, PermissionRetryTask(
                        context
                    )
                )
            }
        } catch (e: Exception) {
            SecurityHelper.logError(e)
        }
    }
}
