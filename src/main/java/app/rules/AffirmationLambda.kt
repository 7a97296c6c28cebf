package app.rules

import app.logging.SecurityHelper
import N4.e0_2
import N4.h_2
import N4.v0_2

class AffirmationLambda(private val owner: ConfigCaller) {

    fun affirm() {
        try {
            // The lock covers only scheduling the sync task, not the task's own run.
            synchronized(owner) {
                h_2.d(
                    v0_2.a,
                    e0_2.b(),
                    null,
                    RuleResultSyncTask(owner),
                    2,
                    null
                )
            }
        }catch (e:Exception){
            SecurityHelper.instance.e(owner.tag,">>>>>>>>>>>> DoAffirmation-callRulesResult: Error: $e", e)
        }
    }
}
