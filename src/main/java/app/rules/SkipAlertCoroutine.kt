package app.rules

import app.logging.SecurityHelper
import N4.e0_2
import N4.h_2
import N4.v0_2

class SkipAlertCoroutine(private val owner: AffirmationService, private val alerts: List<Any>) {
    suspend fun execute() {
        try {
            // A failure while launching SkipAlertJob is logged and not rethrown.
            h_2.d(v0_2.a, e0_2.b(), null, SkipAlertJob(owner, alerts, null), 2, null)
        } catch (e: Exception) {
            SecurityHelper.instance.log(owner.tag, e.toString())
        }
    }
}
