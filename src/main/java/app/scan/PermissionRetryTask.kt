/*
 * Runs once as a suspend call. After the delay it checks Wi-Fi and, if Wi-Fi is connected, starts
 * a check on a fresh IO coroutine, choosing the path by API level. From Android 12 a network
 * callback is registered directly. Earlier versions need location services on and both location
 * permissions granted, and otherwise they only log. A disconnected Wi-Fi dispatches code 43 with
 * no rule, and any exception is caught and logged.
 */
package app.scan

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.config2.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.logging.SecurityHelper

/** Waits four seconds, then starts the Wi-Fi security check when Wi-Fi is
 * connected, or dispatches rule 43 when it is not. */
internal class PermissionRetryTask(private val context: Context) {

    suspend fun run() {
        try {
            delay(4000)
            if (RuleStore.isWifiConnected(context)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // The new scope is not tied to the caller, so run returns without waiting, and
                    // cancelling the caller leaves this work running.
                    CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch(
                        block = { NetworkCallbackRegistrar2(AppState.appContext).register() }
                    )
                } else {
                    // Below API 31 the Wi-Fi check needs location enabled. Returning here skips it
                    // with only a log entry.
                    if (!RuleStore.isLocationEnabled(AppState.appContext)) {
                        SecurityHelper.i("ScanUtils", "> Location service is locked.")
                        return
                    }
                    val f = ContextCompat.checkSelfPermission(
                        AppState.appContext, "android.permission.ACCESS_FINE_LOCATION"
                    )
                    val c = ContextCompat.checkSelfPermission(
                        AppState.appContext, "android.permission.ACCESS_COARSE_LOCATION"
                    )
                    // Both fine and coarse location must be granted, and if either is missing no
                    // check starts.
                    if (f == PackageManager.PERMISSION_GRANTED &&
                        c == PackageManager.PERMISSION_GRANTED
                    ) {
                        CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch(
                        block = { WifiSecurityCheck2(AppState.appContext).check() }
                    )
                    } else {
                        SecurityHelper.i("ScanUtils", ">> Permission is denied.")
                    }
                }
            } else {
                RuleStore.dispatch(43, null)
                SecurityHelper.i("ScanUtils", ">> Wifi Disconnected")
            }
        } catch (e: Exception) {
            SecurityHelper.e("ScanUtils", e.toString())
        }
    }
}
