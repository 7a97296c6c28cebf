/*
 * Compares the installed app's versionName with the version a rule expects, then removes the rule
 * on a match or marks it with the current version otherwise. The expected version comes from the
 * rule's parameter list, and an empty list is reported as an error display rule instead. The
 * matching rule itself is in RuleStore.isVersionMatch. A null parameter list or versionName throws
 * from !!, which the catch logs without touching the rule.
 */
package app.scan

import android.content.Context
import android.content.pm.PackageManager
import app.config2.AppState
import app.logging.SecurityHelper
import app.model.DisplayRule
import app.model.Rule

internal class AppVersionCheckJob(
    private val rule: Rule,
    private val context: Context
) {

    suspend fun run() {
        try {

            ArrayList<Any?>()

            val parameters = rule.addparmsList!!

            var expectedVersion = ""

            if (parameters.isNotEmpty()) {

                // Each pass overwrites expectedVersion, so only the last parameter's addpar1
                // counts; parameters 1.0 then 2.0 make the check use 2.0.
                for (parameter in parameters)

                    expectedVersion =
                        parameter.addpar1.toString()

                val packageInfo =
                    context.packageManager.getPackageInfo(
                        context.packageName,
                        PackageManager.GET_ACTIVITIES
                    )

                val currentVersion =
                    packageInfo.versionName!!

                // On a match the rule is removed; on a mismatch it is marked with the installed
                // versionName as its info.
                if (RuleStore.isVersionMatch(
                        currentVersion,
                        expectedVersion
                    )
                ) {

                    RuleStore.removeRule(
                        rule.ruleid,
                        rule
                    )

                    SecurityHelper

                } else {
                    SecurityHelper

                    RuleStore.markRule(
                        rule,
                        currentVersion
                    )
                }

            } else {
                // The error display rule carries the rule id and title with fixed status and
                // message texts; when AppState.instance is null nothing is recorded.
                AppState.instance?.addDisplayRule(
                    DisplayRule(
                        rule.ruleid,
                        "ERROR", rule.title, "APP VERSION EMPTY"
                    )
                )
            }

        } catch (error: Exception) {

            SecurityHelper.log(
                "ScanUtils",
                ">>>>>>>>>>>> isThisLowVersionApplication: Error: $error",
                error
            )
        }
    }
}
