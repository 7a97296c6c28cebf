package app.rules

import app.logging.SecurityHelper
import N4.e0_2
import N4.h_2
import N4.v0_2

class TokenAlertCallback(private val owner: AffirmationService, private val alerts: List<Any>) : RulesCallback {
    override fun onTokenReceived() {
        // Pending alerts are sent only after a token arrives.
        h_2.d(v0_2.a, e0_2.b(), null, PendingDataSender(owner, alerts, null), 2, null)
    }

    override fun onTokenFailed(errorCode: Int, error: String) {
        // On failure the alerts are not sent, only logged.
        SecurityHelper.instance.log(owner.tag, "callSkipAlertApi onTokenFailed Error:-$error")
    }
}
