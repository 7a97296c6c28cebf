package app.scan

import app.config2.AppState
import app.logging.SecurityHelper
import app.prefs.store.SkipShareStore
import app.prefs.store.RuleDispatcher

/**
 * Sends the pending scan alerts through the alert sender.
 *
 * @property owner holder passed in when constructing the object
*/
class ScanAlertsSender(private val owner : ActivityHolder) {
    /**
    * Sends the pending alerts, if there are any.
    */
    suspend fun run() {
        val threads: ArrayList<String>?
        try {
            // Pending data is read only when alertStore is set; otherwise nothing is sent.
            if (AppState.alertStore != null) {
                val cache= SkipShareStore.cache
                threads = RuleDispatcher.getInstance().getPendingData()
            } else{
                threads= null
            }

            if (!threads.isNullOrEmpty()) {
                // If alertSender is unset, the exception from the assertion is caught and logged
                // as a warning.
                val k0 = AppState.alertSender!!
                k0.sendData(threads,false)
            }
        } catch (ex: java.lang.Exception) {
            SecurityHelper.instance.logWarning("ScanAlerts", ex.toString())
        }
    }
}
