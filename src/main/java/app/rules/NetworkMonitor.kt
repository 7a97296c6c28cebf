package app.rules

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import app.config2.AppState
import app.logging.SecurityHelper
import app.protect.interactor.networkConnectedLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Watches the default network for the SDK's server calls: each time a network comes up the
 * interactor's network-connected step runs (the handshake, when the SDK is set for one).
 */
class NetworkMonitor(val context: Context) : ConnectivityManager.NetworkCallback() {
    companion object {
        var instance: NetworkMonitor? = null
    }

    init {
        try {
            (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).registerDefaultNetworkCallback(this)
        } catch (e: Exception) {
            SecurityHelper.log("NetworkMonitor", e.toString(), e)
        }
    }

    override fun onAvailable(network: Network) {
        val state = AppState.instance ?: return
        GlobalScope.launch(Dispatchers.IO) { state.networkConnectedLambda() }
    }
}
