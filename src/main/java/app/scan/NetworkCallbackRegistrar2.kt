/*
 * Registers a WifiCapabilityCallback, imported here as WifiSecurityCallback, for Wi-Fi transport
 * networks through ConnectivityManager. This happens only on Android 12 (API level S) and later;
 * on older versions register does nothing.
 */
package app.scan

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import app.logging.SecurityHelper
import app.scan.WifiCapabilityCallback as WifiSecurityCallback

class NetworkCallbackRegistrar2(private val context: Context) {

    fun register() {
        try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                cm.registerNetworkCallback(
                    NetworkRequest.Builder()
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .build(),
                    WifiSecurityCallback()
                )
            }
        } catch (e: Exception) {
            // Any failure in the service lookup or registration is logged under "ScanUtils" and
            // not rethrown.
            SecurityHelper.log( "ScanUtils",e.toString())
        }
    }
}
