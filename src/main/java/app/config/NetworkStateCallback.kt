package app.config

import android.net.ConnectivityManager
import android.net.Network
import app.logging.SecurityHelper

/**
 * The SDK's default-network callback. Network-up is where the SDK's handshake starts
 * (AppState.networkConnectedLambda); that call joins here once the server path
 * (NetworkConnectedLambda → PublicKeyCallback → DoAffirmationCall) is in the build.
 */
class NetworkStateCallback : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        SecurityHelper.log("InternetChecker", "network available: $network")
    }
}
