package app.config

import android.net.ConnectivityManager
import android.net.Network

/** The SDK's default-network callback: when a network comes up, the SDK goes online. */
class NetworkStateCallback : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        InternetChecker.isRegistered = true
    }

    override fun onLost(network: Network) {
        InternetChecker.isRegistered = false
    }
}
