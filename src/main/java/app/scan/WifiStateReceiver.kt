/*
 * Handles only the "android.net.wifi.STATE_CHANGE" broadcast, starting wifiStateCheckCoroutine on
 * a GlobalScope IO coroutine so the check runs off the main thread where onReceive is called;
 * other actions are ignored.
 */
package app.scan

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.logging.SecurityHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class WifiStateReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        try {
            if (intent.action == "android.net.wifi.STATE_CHANGE") {
                GlobalScope.launch(
                    Dispatchers.IO,
                    block = { wifiStateCheckCoroutine(context) }
                )
            }
        } catch (e: Exception) {
            SecurityHelper.handleException(e)
        }
    }
}
