/*
 * Reacts only to the Wi-Fi "STATE_CHANGE" broadcast by running PermissionRetryTask on the IO
 * dispatcher in GlobalScope, so onReceive returns at once. Errors while launching are logged.
 */
package app.scan

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope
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
            // equals on the nullable action yields false when the intent has no action.
            if (intent.action.equals("android.net.wifi.STATE_CHANGE")) {
                GlobalScope.launch(
                    Dispatchers.IO
                ) {
                    PermissionRetryTask(
                        context
                    ).run()
                }
            }
        } catch (e: Exception) {
            SecurityHelper.logError(e)
        }
    }
}
