package app.scan

import android.content.Context
import android.net.wifi.WifiManager
import app.config2.AppState
import app.logging.SecurityHelper

/**
 * Alternative API for checking if connected WiFi is protected or not
 */
class WifiSecurityCheck(private val context: Context) {

    suspend fun run() {
        try {
            val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            // get the scan results
            val scanResults = wifi.scanResults
            // Get the connection
            val connection = wifi.connectionInfo
            // connection.ssid is quoted when the name decodes as UTF-8, so the first and last
            // characters are dropped: "Home" in quotes becomes Home, which can match the unquoted
            // ScanResult.SSID.
            val connectedName = if (!connection.ssid.isNullOrEmpty()) connection.ssid.substring(1, connection.ssid.length - 1) else null
            // loop through the scan results
            if (connectedName!=null && connectedName != "unknown ssid") {
                for (networks in scanResults) {
                    if (connectedName == networks.SSID) {
                        val networkCapabilities = networks.capabilities
                        // A capabilities string naming no WEP, WPA, SAE, EAP, OWE or WAPI security is treated as unprotected.
                        if (listOf("WEP", "WPA", "SAE", "EAP", "OWE", "WAPI").none { networkCapabilities.contains(it) }) {
                            val detectOpenWifi = AppState.rules.find {x->x.methodname=="detectopenwifi" }
                            detectOpenWifi?.let { rule1->
                                    RuleStore.reportUnsafe(rule1, "${connection.ssid}:$networkCapabilities")
                            }
                        } else {
                            RuleStore.reportSafe(1022, null)
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            // Exceptions are logged, not rethrown.
            SecurityHelper.instance.log("ScanUtils", "isWiFiSecured$ex"
            ,ex)
        }
    }
}
