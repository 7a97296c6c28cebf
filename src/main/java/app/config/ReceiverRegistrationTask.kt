package app.config

import android.content.IntentFilter
import android.net.wifi.WifiManager
import app.config2.ProtectionController
import app.scan.RuleStore
import app.scan.ScanUtils

/**
 * Registers again the Wi-Fi state receivers the rules have set up (InternetChecker unregisters
 * them), for Wi-Fi state changes.
 */
class ReceiverRegistrationTask {
    fun run() {
        if (InternetChecker.isReceiverRegistered) return
        val filter = IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        val context = ProtectionController.getAppContext()
        listOfNotNull(ScanUtils.receiver, RuleStore.stateReceiver).forEach { context.registerReceiver(it, filter) }
        InternetChecker.isReceiverRegistered = true
    }
}
