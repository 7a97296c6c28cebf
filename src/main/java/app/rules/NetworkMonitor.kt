package app.rules

import android.content.Context

/** The SDK's view of the network for its server calls, made once the session exists. */
class NetworkMonitor(val context: Context) {
    companion object {
        var instance: NetworkMonitor? = null
    }
}
