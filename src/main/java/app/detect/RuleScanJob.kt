package app.detect

import android.content.Context
import app.logging.SecurityHelper
import app.model.Rule
import app.scan.RuleStore
import kotlinx.coroutines.CoroutineScope

/**
 * The suspicious-app scan of rules 1028, 1049 and 1088 (KmdDetector): SuspiciousAppFinder looks at
 * every installed app by its manifest theme, application class, version and components. The first
 * app found (package, label and what was found) is the rule's finding; none, and the rule is clean.
 */
class RuleScanJob(private val rule: Rule, private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val found = SuspiciousAppFinder(context)(scope)
            if (found == null) {
                RuleStore.reportPassed(rule.ruleid, rule)
            } else {
                RuleStore.reportDetected(rule, "${found.packageName}|${found.label}|${found.detail}")
            }
        } catch (e: Exception) {
            SecurityHelper.instance.log("KMDClass", e.toString())
        }
    }
}
