/*
 * After a four-second wait, passes rule 1022 when Wi-Fi is not connected, and otherwise starts a
 * further scan without waiting for it. On API S and later, that scan is wifiScanCoroutine. Earlier
 * versions start locationScanCoroutine only when location is on and both location permissions are
 * granted, and otherwise do nothing.
 */
package app.scan

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.core.content.ContextCompat
import app.config2.ProtectionController
import app.logging.SecurityHelper
import android.Manifest
import android.content.Context
import android.os.Build

suspend fun wifiStateCheckCoroutine(context: Context) {
    try {
        // Cancellation during this delay throws CancellationException, which is an Exception, so
        // the catch below logs it rather than letting it propagate.
        delay(4000L)
        if (!ScanUtils.isWifiConnected(context)){
            ScanUtils.markRulePassed(1022, null)
        }else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val context = ProtectionController.getAppContext()
                // A fresh scope not tied to the caller, so cancelling the caller does not stop
                // this scan.
                CoroutineScope(Dispatchers.IO).launch {
                        wifiScanCoroutine(context)
                }
            } else {
                if (ScanUtils.isLocationEnabled(ProtectionController.getAppContext())) {
                    // 0 is PackageManager.PERMISSION_GRANTED, and both fine and coarse permissions
                    // must be granted.
                    if ((ContextCompat.checkSelfPermission(
                            ProtectionController.getAppContext(),
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) == 0) && (ContextCompat.checkSelfPermission(
                            ProtectionController.getAppContext(),
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ) == 0)
                    ) {
                        val context = ProtectionController.getAppContext()
                        CoroutineScope(Dispatchers.IO).launch {
                                locationScanCoroutine(context)
                        }
                    }
                }
            }
        }
    } catch (e: java.lang.Exception) {
        SecurityHelper.logError("openWifiStateReceiver", e.toString())
    }
}
