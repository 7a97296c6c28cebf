/*
 * Token callback for pending alerts: once a token arrives, a PendingDataSender gets a new mutable
 * copy of the alerts and sends them on the IO dispatcher, while a failure is only logged.
 */
package app.rules

import app.logging.SecurityHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope

class TokenAlertCallback(private val owner: AffirmationService, private val alerts: List<Any>) : RulesCallback {
    override fun onTokenReceived() {
        GlobalScope.launch(Dispatchers.IO) { PendingDataSender(owner, alerts.toMutableList()).send() }
    }

    override fun onTokenFailed(errorCode: Int, error: String) {
        SecurityHelper.instance.log(owner.tag, "callSkipAlertApi onTokenFailed Error:-$error")
    }
}
