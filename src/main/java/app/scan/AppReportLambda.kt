/*
 * Runs the device-admin rule. It collects flagged admin apps on the IO dispatcher, then takes one
 * of two paths. If any are flagged, it queues a JSON report and launches ThreatDetectionTask. If
 * none are, it runs the rule's action when a scan is pending and saves the rule. Any exception is
 * logged and not rethrown.
 */
package app.scan

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.GlobalScope
import android.content.Context
import app.logging.SecurityHelper
import app.model.Rule
import com.google.gson.Gson

internal object AppReportLambda {

    suspend fun run(
        appScope: CoroutineScope,
        context: Context,
        ruleItem: Rule
    ): Unit {

        try {

            val adminApps: HashMap<String, String> =
                withContext(Dispatchers.IO) {
                    AdminAppsCollector(context).collect()
                }

            if (adminApps.isNotEmpty()) {

                val json: String = Gson().toJson(adminApps)

                // The report joins the shared ScanUtils.pendingReports list before any reporting
                // decision. When reporting is enabled, the rule's keys are replaced with the
                // flagged package names.
                val reports = ScanUtils.pendingReports
                reports.add(json)

                if (ScanUtils.isReportingEnabled()) {

                    if (reports.isNotEmpty()) {
                        RuleReporter.updateRuleKeys(
                            ruleItem.ruleid,
                            ArrayList(adminApps.keys)
                        )
                    }

                }

                // ThreatDetectionTask is the coroutine body. It is launched in GlobalScope, so it
                // is not tied to appScope, which this method never uses.
                GlobalScope.launch(
                    Dispatchers.IO,
                    block = ThreatDetectionTask(
                        ruleItem, json
                    )
                )

            } else {

                if (ScanUtils.isPendingScan()) {

                    // This method suspends until RuleActionCoroutine finishes on the main
                    // dispatcher, and only then saves the rule.
                    withContext(
                        Dispatchers.Main
                    ) {
                        RuleActionCoroutine(
                            ruleItem
                        ).run()
                    }

                }

                RuleReporter.saveRule(ruleItem.ruleid, ruleItem)

            }

        } catch (e: Exception) {
            SecurityHelper.log("ScanCore", e.message.toString(), e)
        }

        return
    }
}
