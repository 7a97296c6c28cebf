/*
 * Receives a Play Integrity token response, clears ScanUtils.integrityRequestActive and passes the
 * token to AppState.integrityTokenTimer when one is set.
 */
package app.scan

import app.config2.AppState
import app.logging.SecurityHelper
import com.google.android.play.core.integrity.IntegrityTokenResponse

object IntegrityTokenHandler : (IntegrityTokenResponse) -> Unit {

    override fun invoke(integrityTokenResponse1: IntegrityTokenResponse) {
        try {
            val token = integrityTokenResponse1.token()
            ScanUtils.integrityRequestActive = false
            val timer = AppState.integrityTokenTimer
            if (timer != null) {
                // A null token throws here, and the catch below logs it.
                timer.onTokenReceived(token!!)
            }
        } catch (e: Exception) {
            SecurityHelper.log("ScanCore", e.toString())
        }
    }
}
