package app.detect

import android.content.Context
import app.logging.SecurityHelper
import app.model.Rule
import app.scan.RuleStore
import kotlinx.coroutines.CoroutineScope

/**
 * The suspicious-app scan of rules 1028, 1049 and 1088 (KmdDetector): every installed app is
 * looked at by its application class, version and components, and by its manifest theme. The apps
 * found (package and what was found) are the rule's finding; none, and the rule is clean.
 */
class RuleScanJob(private val rule: Rule, private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val pm = context.packageManager
            val found = ArrayList<String>()
            for (info in KmdDetector.loadInstalledPackages(context)) {
                val pkg = info.packageName
                if (pkg == context.packageName) continue
                val detail = KmdDetector.detectPackage(pm, pkg) ?: KmdDetector.checkManifestTheme(pm, pkg)
                if (detail != null) found.add("$pkg:$detail")
            }
            if (found.isEmpty()) {
                RuleStore.reportPassed(rule.ruleid, rule)
            } else {
                RuleStore.reportDetected(rule, found.joinToString(","))
            }
        } catch (e: Exception) {
            SecurityHelper.instance.log("KMDClass", e.toString())
        }
    }
}
