package app.config

import app.config2.ProtectionController
import app.logging.SecurityHelper
import app.model.FeatureConfig
import app.scan.RuleDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Starts the file feature of every rule whose default value is 'Y', then runs the pre-scan.
 */
internal class JsonFileLoaderTask(private val source: FeatureConfig) {

    suspend fun load() {
        try {
            // withContext suspends, so PreloadTask completes before the rule list is read.
            withContext(Dispatchers.IO) {
                PreloadTask().run()
            }
            val rules = source.getRuleList()
            if (!rules.isNullOrEmpty()) {
                // Authentication runs in its own coroutine and is not awaited, so its failures are
                // not caught below.
                GlobalScope.launch(Dispatchers.IO) {
                    AuthListener(rules).authenticate()
                }
            }

            if (rules.isNullOrEmpty()) {
                return
            } else {
                for (rule in rules) {
                    if (rule.getDefaultValue() == "Y") {
                        val context = ProtectionController.getAppContext()
                        RuleDispatcher.context = context
                        // The dispatcher is created once, on the first rule whose default value is
                        // 'Y', and reused afterwards.
                        if (RuleDispatcher.instance == null) {
                            RuleDispatcher.instance = RuleDispatcher()
                        }
                        RuleDispatcher.instance!!.startFileFeature(rule)
                    }
                }
                // Runs whenever the list is non-empty, even if no rule had the value 'Y'.
                ProtectionController.preScan()
            }
        } catch (e: Exception) {
            SecurityHelper.instance.logError("JsonFileLoader", "Exception :: ${e.message}", e)
        }
    }
}
