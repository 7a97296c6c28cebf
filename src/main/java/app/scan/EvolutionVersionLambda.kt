/*
 * Reads the ro.evolution system properties through a shell getprop filtered by grep. Non-empty
 * output is saved with the rule as that text and NativeInteractor.keVersion joined by "||". Empty
 * output saves the rule plainly. Exceptions are swallowed and Unit is returned.
 */
package app.scan

import app.model.Rule
import app.config.ShellCommand
import klo.yui.bnm.NativeInteractor

internal object EvolutionVersionLambda {

    suspend fun run(
        ruleItem: app.model.Rule
    ): Any {

        try {

            val rawData: String = ShellCommand.runCommand("getprop | grep ro.evolution", true)
            val nameString: String =
                if (rawData.isNotEmpty()) {
                    rawData
                } else {
                    ""
                }

            if (nameString.isNotEmpty()) {
                RuleReporter.saveRuleVersion(
                    ruleItem,
                    "$nameString||${NativeInteractor.keVersion}"
                )
            } else {
                RuleReporter.saveRule(ruleItem.ruleid, ruleItem, 
                )
            }

        } catch (e: Exception) {
            // Errors are ignored.
        }

        return Unit
    }
}
