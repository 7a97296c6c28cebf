package app.config

import android.net.ConnectivityManager
import android.net.Network
import app.logging.SecurityHelper

/**
 * The SDK's default-network callback (InternetChecker): it notes network-up. The handshake on
 * network-up (AppState.networkConnectedLambda) goes from app.rules.NetworkMonitor, registered by
 * setUpProtection.
 */
class NetworkStateCallback : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        SecurityHelper.log("InternetChecker", "network available: $network")
    }
}
