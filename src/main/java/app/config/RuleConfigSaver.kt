package app.config

import kotlinx.coroutines.CoroutineScope
import app.logging.SecurityHelper
import app.model.Rule
import app.scan.DataHelper
import app.scan.RuleRepository

class RuleConfigSaver(private val scope: CoroutineScope, private val rules: List<Rule>) {
    fun save() {
        // Any failure while saving is caught and logged, so save() never throws to its caller.
        runCatching {
            val ruleList = rules
            val ruleMap: HashMap<*, *> = RuleRepository.ruleMap
            DataHelper.getInstance()
            RuleRepository.processRuleConfigListAndSave(ruleList)
        }.onFailure { e: Throwable ->
            SecurityHelper.log("FeatureFileDecrypt", "processRuleConfigListAndSave failed: " + e.message)
        }
    }
}
