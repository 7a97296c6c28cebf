package app.config

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import J5.AppListAdapter
import app.zentator.AdbRuleRunner
import app.config2.ActivityTracker
import app.config2.ProtectionController
import app.logging.SecurityHelper
import app.scan.RuleStore
import app.scan.ScanUtils
import java.util.Timer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object InternetChecker {
    var timer: Timer? = null
    /**
     * Lazy, so the system service is fetched only on first use, once the app context can be
     * obtained.
     */
    val connectivityManager = lazy { ProtectionController.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager }

    var isRegistered = false
    var listener: AppListAdapter? = null
    var currentSsid: String? = null
    var isReceiverRegistered = false
    var appHolder: ProtectionController? = null

    /**
     * The same instance is registered and unregistered; unregistering a different callback object
     * would not remove this one.
     */
    val networkCallback: NetworkStateCallback? = NetworkStateCallback()
    fun unregisterCallback() {
        networkCallback?.let { connectivityManager.value.unregisterNetworkCallback(it) }
    }

    /**
     * Returns a combined WiFi network identifier of SSID and BSSID if connected to WiFi.
     * Example: "WifiName|AA:BB:CC:DD:EE:FF"
     * If not connected to WiFi or info missing, returns null.
     */
    fun getWifiNetworkId(): String? {
        val context = ProtectionController.getAppContext()
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo = wifiManager.connectionInfo ?: return null

        val ssid = wifiInfo.ssid
        val bssid = wifiInfo.bssid

        // Validate SSID and BSSID
        if (ssid.isNullOrBlank() || ssid == "<unknown ssid>" || bssid.isNullOrBlank()) return null

        // The two parts are joined with "|", e.g. ssid and bssid become "ssid|bssid".
        return "$ssid|$bssid"
    }

    fun isConnected(context: Context): Boolean {
        val network = connectivityManager.value.activeNetwork ?: return false
        val capabilities = connectivityManager.value.getNetworkCapabilities(network) ?: return false
        // Only Wi-Fi, cellular, Ethernet or VPN transports count as connected; any other transport
        // returns false.
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> true
            else -> false
        }
    }

    fun unregisterReceivers() {
        // Each unregister has its own try so that one failure does not skip the rest.
        // unregisterReceiver throws if the receiver was never registered.
        try {
            // This needs a current activity. If there is none, the exception is logged and the
            // network callback stays registered.
            ActivityTracker.instance.getCurrentActivity()!!.runOnUiThread { unregisterCallback() }
        } catch (e: Exception) {
            SecurityHelper.instance.log("InternetChecker",e.toString())
        }

        try {
            ProtectionController.getAppContext().unregisterReceiver(ScanUtils.receiver)
        } catch (e: Exception) {
            SecurityHelper.instance.log("InternetChecker",e.toString())
        }

        try {
            ProtectionController.getAppContext().unregisterReceiver(RuleStore.stateReceiver)
        } catch (e: Exception) {
            SecurityHelper.instance.log("InternetChecker",e.toString())
        }

        try {
            ProtectionController.getAppContext().unregisterReceiver(AdbRuleRunner.getInstance())
        } catch (e: Exception) {
            SecurityHelper.instance.log("InternetChecker",e.toString())
        }
    }



    fun registerCallbacks() {
        networkCallback?.let { connectivityManager.value.registerDefaultNetworkCallback(it) }

        // Receivers are registered in a coroutine that is not awaited, so this returns before that
        // work finishes.
        GlobalScope.launch(Dispatchers.IO) {
            ReceiverRegistrationTask().run()
        }
    }
}
