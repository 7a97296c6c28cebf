package app.scan

import app.config2.AppState
import app.logging.SecurityHelper
import kotlinx.coroutines.launch

object DataHelper {
    // Lazily creates the shared repository instance
    fun getRepository(): RuleRepository {
        // Created on the first call and reused by every later call.
        if (RuleRepository.instance == null) {
            RuleRepository.instance = RuleRepository
        }
        return RuleRepository.instance!!
    }

    fun getInstance(): RuleRepository = getRepository()

    /** The rules with their latest results, by id (what the results sync sends). */
    fun getRuleMap(): HashMap<Int, app.model.Rule> = RuleRepository.ruleMap

    /** Tells the native layer the rule starts (as scheduleScan does). */
    fun record(ruleId: Int) = scheduleScan(ruleId)

    fun scheduleScan(i: Int) {
        // launch returns at once, so the scan runs in the repository scope without scheduleScan
        // waiting.
        RuleRepository.scope.launch {
            NativeCallTask(i).execute()
        }
        
        try {
            val appConfig = AppState.controller
        } catch (e: Exception) {
            SecurityHelper.log("DataHelper", e.toString())
        }
    }
}
