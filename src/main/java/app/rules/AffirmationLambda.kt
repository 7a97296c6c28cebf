/*
 * Starts the rule-result sync task on the IO dispatcher from inside a lock on the owner; the lock
 * covers only the launch, and failures to launch are logged.
 */
package app.rules

import app.logging.SecurityHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope

class AffirmationLambda(private val owner: ConfigCaller) {

    fun affirm() {
        try {
            synchronized(owner) {
                GlobalScope.launch(Dispatchers.IO) { RuleResultSyncTask(owner)() }
            }
        }catch (e:Exception){
            SecurityHelper.instance.e(owner.tag,">>>>>>>>>>>> DoAffirmation-callRulesResult: Error: $e", e)
        }
    }
}
