/*
 * Runs SkipAlertJob for the owner and alert list on the IO dispatcher, and logs under the owner's
 * tag if the launch throws.
 */
package app.rules

import app.logging.SecurityHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope

class SkipAlertCoroutine(private val owner: AffirmationService, private val alerts: List<Any>) {
    suspend fun execute() {
        try {
            GlobalScope.launch(Dispatchers.IO) { SkipAlertJob(owner, alerts)() }
        } catch (e: Exception) {
            SecurityHelper.instance.log(owner.tag, e.toString())
        }
    }
}
