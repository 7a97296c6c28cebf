/*
 * Reads the ro.modversion system properties through a shell getprop piped to grep. If anything is
 * found, the rule is saved with that text and the native keVersion; otherwise the rule is saved
 * plainly. Errors are swallowed.
 */
package app.scan

import app.model.Rule
import app.config.ShellCommand
import klo.yui.bnm.NativeInteractor

internal object ModVersionLambda {
    suspend fun run(
        ruleItem: Rule,
    ): Any {

        try {

            val rawData: String = ShellCommand.runCommand("getprop | grep ro.modversion", true)
            val modVersionName =
                if (rawData.isNotEmpty()) {
                    rawData
                } else {
                    ""
                }

            if (modVersionName.isNotEmpty()) {
                // getprop prints lines like "[ro.modversion]: [X]", so the stored value becomes
                // "[ro.modversion]: [X]||" followed by keVersion.
                RuleReporter.saveRuleVersion(
                    ruleItem,
                    "$modVersionName||${NativeInteractor.keVersion}"
                )
            } else {
                RuleReporter.saveRule(ruleItem.ruleid, ruleItem)
            }

        } catch (e: Exception) {
            // Errors are ignored.
        }

        return Unit
    }
}
