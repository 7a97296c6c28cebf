/*
 * Matches the connected SSID against Wi-Fi scan results and reports each matching entry through
 * RuleStore. Capabilities containing WPA2, WPA or WEP all lead to showMessage(43, null). Otherwise
 * the first AppState.rules entry with methodname "wifiSecurity" goes to applySecurity. Exceptions
 * are logged rather than thrown.
 */
package app.scan

import android.content.Context
import android.net.wifi.WifiManager
import app.config2.AppState
import app.logging.SecurityHelper

class WifiSecurityCheck2(private val context: Context) {

    fun check() {
        try {
            val wm = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val scans = wm.scanResults
            val conn = wm.connectionInfo
            if (conn.ssid != null && conn.ssid.isNotEmpty()) {
                // strip the surrounding quotes of the reported SSID
                val ssid = conn.ssid.substring(1, conn.ssid.length - 1)
                // Android reports an unknown network as "<unknown ssid>", which becomes "unknown
                // ssid" once the first and last characters are stripped.
                if (ssid != "unknown ssid") {
                    for (sr in scans) {
                        if (ssid == sr.SSID) {
                            val cap = sr.capabilities
                            if (cap.contains("WPA2")) {
                                RuleStore.showMessage(43 , null)
                            } else if (cap.contains("WPA")) {
                                RuleStore.showMessage(43 , null )
                            } else if (cap.contains("WEP")) {
                                RuleStore.showMessage(43 , null )
                            } else {
                                for (rule in AppState.rules) {
                                    if (rule.methodname == "wifiSecurity") {
                                        // Uses the still-quoted SSID, so "Home" with "[ESS]"
                                        // yields "\"Home\":[ESS]".
                                        RuleStore.applySecurity(rule, conn.ssid + ":" + cap)
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            SecurityHelper.logError("ScanUtils" , "isWiFiSecured$e" , e)
        }
    }
}
