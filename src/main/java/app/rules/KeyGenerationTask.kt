/*
 * Starts the customer-reference-id sync unless AppState.keyGenerated is already set. It reads the
 * stored custRefId and, when that is not empty, launches CustRefIdSync on the IO dispatcher.
 */
package app.rules

import app.config.PreferenceStore
import app.config2.AppState
import app.logging.SecurityHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class KeyGenerationTask(private val owner: ConfigCaller){
    suspend operator fun invoke() {
        try {
            if (AppState.keyGenerated) return
            // A missing store or value makes !! throw, and the catch logs it instead of starting a
            // sync.
            var customerReferenceId =
                (PreferenceStore.instance?.getString("", "app_protectt_custRefIdAPI"))?.toString()!!
            if (customerReferenceId.isNotEmpty()) {
                GlobalScope.launch(Dispatchers.IO) { CustRefIdSync(owner).sync() }
            }
        } catch (e: Exception) {

            SecurityHelper.logError(
                owner.TAG, ">>>>>>>>>>>> generateAndEncryptKey: Error: $e",
                e
            )
        }
    }
}
