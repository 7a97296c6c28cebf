package app.scan

import N4.N_2
import N4.e0_2
import N4.h_2
import N4.v0_2
import android.content.Context
import app.logging.SecurityHelper
import app.model.Rule
import com.google.gson.Gson

internal object AppReportLambda {

    suspend fun run(
        appScope: N_2,
        context: Context,
        ruleItem: Rule
    ): Unit {

        try {

            // The map holds package name to classification for each admin app not classed SAFE.
            val adminApps: HashMap<String, String> =
                h_2.e(e0_2.b()) {
                    AdminAppsCollector(context).collect()
                }

            if (adminApps.isNotEmpty()) {

                val json: String = Gson().toJson(adminApps)

                // The JSON goes into the shared pending list before the reporting check, so it is
                // kept even when reporting is off.
                val reports = ScanUtils.pendingReports
                reports.add(json)

                if (ScanUtils.isReportingEnabled()) {

                    // This always holds, since an entry was just added.
                    if (reports.isNotEmpty()) {
                        RuleReporter.updateRuleKeys(
                            ruleItem.ruleid,
                            ArrayList(adminApps.keys)
                        )
                    }

                }

                h_2.d(
                    v0_2.a,
                    e0_2.b(),
                    null,
                    ThreatDetectionTask(
                        ruleItem, json
                    )
                )

            } else {

                // With no flagged admin apps the rule is saved unchanged; RuleActionCoroutine runs
                // first only when a scan is pending.
                if (ScanUtils.isPendingScan()) {

                    h_2.e(
                        e0_2.c(),
                        RuleActionCoroutine(
                            ruleItem
                        )
                    )

                }

                RuleReporter.saveRule(ruleItem.ruleid, ruleItem)

            }

        } catch (e: Exception) {
            // A null message is logged as the text null.
            SecurityHelper.log("ScanCore", e.message.toString(), e)
        }

        return
    }
}
