/*
 * Adds to AppState.ruleIds the id of each rule whose mobileSessionID matches the current mobile
 * session and skips ids already listed. An exception stops the loop and is logged, and ids added
 * before it stay in the list.
 */
package app.rules

import app.config.PreferenceStore
import app.config2.AppState
import app.logging.SecurityHelper
import app.model.Rule

 class RuleResultProcessor(
    private val owner: ConfigCaller,
    private val ruleResults: List<Rule>
    ) {

    suspend operator fun invoke()  {
try {
        for (rule in ruleResults) {

            // The current session id is read again for each rule.
            if (rule.mobileSessionID
                    .equals(PreferenceStore.instance!!.mobileSessionId())
            ) {
                // Each rule id of the current session is recorded once.
                val ruleid = rule.ruleid
                if (!AppState.ruleIds.contains(ruleid)) AppState.ruleIds.add(ruleid)
            }
        }
    }catch (e: Exception){

        SecurityHelper.logError(
            owner.TAG, "Rule Result API: Error: ====::: $e",
            e
        )
        }
    }
}
