/*
 * On API 31 and later, registers a WifiCapabilityCallback with ConnectivityManager for networks
 * using Wi-Fi transport; earlier releases do nothing.
 */
package app.scan

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import app.logging.SecurityHelper

internal class NetworkCallbackRegistrar(private val context: Context) {

    suspend fun register() {
        try {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            // Each call registers a separate new callback; a SecurityException from lacking
            // ACCESS_NETWORK_STATE lands in the catch and is only logged.
            if (Build.VERSION.SDK_INT >= 31) {
                manager.registerNetworkCallback(
                    NetworkRequest.Builder()
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .build(),
                    WifiCapabilityCallback()
                )
            }
        } catch (e: Exception) {
            SecurityHelper.log("ScanUtils", e.toString())
        }
    }
}
