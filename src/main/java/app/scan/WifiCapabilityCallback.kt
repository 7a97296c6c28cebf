/*
 * Reacts to network capability changes: an open Wi-Fi security type is reported unsafe under the
 * detectopenwifi rule, and any other Wi-Fi type is reported safe with code 1022.
 */
package app.scan

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import app.config2.AppState

/**
 * Capability API for checking if connected WiFi is protected or not
 */
class WifiCapabilityCallback : ConnectivityManager.NetworkCallback() {
    @SuppressLint("WrongConstant")
    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {

        // Capabilities whose transport info is not WifiInfo cast to null and are ignored.
        val info = networkCapabilities.transportInfo as? WifiInfo
        if (info != null) {
            val wiFiEncryptType = if (info.currentSecurityType == WifiInfo.SECURITY_TYPE_OPEN) "Open" else "Protected"
            if (wiFiEncryptType.contains("Open")) {
                val detectOpenWifi = AppState.rules.find {x->x.methodname=="detectopenwifi" }
                // If no loaded rule has the method name detectopenwifi, an open network is not
                // reported.
                detectOpenWifi?.let { rule->
                    RuleStore.reportUnsafe(rule, "capabilities:$wiFiEncryptType")
                }

            } else {

                RuleStore.reportSafe(1022, null)
            }
        }

    }
}
