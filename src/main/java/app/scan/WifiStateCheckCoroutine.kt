package app.scan

import N4.O_2
import N4.Y_2
import N4.e0_2
import N4.h_2
import W.a_2
import app.config2.ProtectionController
import app.logging.SecurityHelper
import android.Manifest
import android.content.Context
import android.os.Build

suspend fun wifiStateCheckCoroutine(context: Context) {
    try {
        Y_2.a(4000L)
        // Without Wi-Fi, rule 1022 is marked passed with no rule object attached.
        if (!ScanUtils.isWifiConnected(context)){
            ScanUtils.markRulePassed(1022, null)
        }else {
            // From API 31 (Android 12) the Wi-Fi scan coroutine is handed off without the location
            // and permission checks used below that level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val context = ProtectionController.getAppContext()
                h_2.d(
                    O_2.a(e0_2.b()), null, null,
                    {
                        wifiScanCoroutine(context)
                    },
                    3, null
                )
            } else {
                if (ScanUtils.isLocationEnabled(ProtectionController.getAppContext())) {
                    // Both permission results must equal 0; otherwise nothing is started and this
                    // function neither passes nor reports anything.
                    if ((a_2.a(
                            ProtectionController.getAppContext(),
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) == 0) && (a_2.a(
                            ProtectionController.getAppContext(),
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ) == 0)
                    ) {
                        val context = ProtectionController.getAppContext()
                        h_2.d(
                            O_2.a(e0_2.b()), null, null,
                            {
                                locationScanCoroutine(context)
                            },
                            3, null
                        )
                    }
                }
            }
        }
    } catch (e: java.lang.Exception) {
        // Any failure is only logged, so no rule is marked on that path.
        SecurityHelper.logError("openWifiStateReceiver", e.toString())
    }
}
