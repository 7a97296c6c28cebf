/*
 * Picks out the stored vulnerability rules that still need posting. For example, a rule with
 * postStatus "Y" from session "a" is picked while the current session is "b", but not while the
 * current session is "a". Each pick is copied with RuleRepository, set to "Y" and saved in its own
 * IO coroutine. None of these saves is awaited, and SkipAlertJob gets the picked list in a
 * separate coroutine.
 */
package app.rules

import app.config.PreferenceStore
import app.logging.SecurityHelper
import app.model.Rule
import app.prefs.store.SaveRuleTask
import app.prefs.store.VulnerabilityPrefs
import app.scan.RuleRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.ArrayList

class RuleResultSyncTask(private val owner: ConfigCaller) {
    suspend operator fun invoke() {
        try {
            val myArray = ArrayList<Rule>()
            val rules = VulnerabilityPrefs.instance.value.getRules()
            var mobile_session = ""
            if (!rules.isEmpty()) {
                // The session id is only read when there are rules, which avoids the !! on the
                // store when the list is empty.
                mobile_session=PreferenceStore.instance!!.mobileSessionId()
                for (rule in rules) {
                    // Pending rules and rules posted in another session are taken again.
                    if (rule.postStatus == "N" || (rule.postStatus == "Y" && !rule.mobileSessionID
                            .equals(mobile_session))
                    ) {
                        myArray.add(rule)
                    }
                }
            }
            for (rule in myArray) {
                val r = RuleRepository.copyRule(rule)
                // Only the copy is saved as posted; myArray keeps the objects that were read.
                r.postStatus = "Y"
                GlobalScope.launch(Dispatchers.IO) {
                    SaveRuleTask(r).invoke()
                }
            }
            // Launched even when nothing was picked, and it may run before the saves finish.
            GlobalScope.launch(Dispatchers.IO) {
                SkipAlertJob(owner, myArray).invoke()
            }
        } catch (e: Exception) {
            SecurityHelper.logError(
                owner.TAG,
                "Rule Result API: Error: ====::: " + e,
                e
            )
        }
    }
}
