/*
 * Greps getprop output for four property prefixes. If any of them match, it records every output
 * together with the kernel version from NativeInteractor; otherwise it records the rule alone.
 */
package app.scan

import app.config.ShellCommand
import app.model.Rule
import klo.yui.bnm.NativeInteractor

class CustomRomCheckTask(val rule: Rule) {
    suspend fun run() {
        try {
            val output1 = ShellCommand.execute("getprop | grep ro.rising", true)
            val output2 = ShellCommand.execute("getprop | grep ro.lineage", true)
            val output3 = ShellCommand.execute("getprop | grep ro.blackiron", true)
            val output4 = ShellCommand.execute("getprop | grep ro.evolution", true)
            // The sum is nonzero as soon as any grep prints something, so a single matching line
            // is enough to take the threat branch.
            val totalLen = output1.length + output2.length + output3.length + output4.length
            val threat = totalLen > 0
            if (threat) {
                val keVersion = NativeInteractor.getKeVersion()
                // The outputs are joined with "||" in a fixed order, and empty outputs leave
                // adjacent separators.
                RuleStore.recordInfo(rule, "$output1||$output2||$output3||$output4||$keVersion")
            } else {
                RuleStore.recordRule(rule.ruleid, rule)
            }
        } catch (e: Exception) {
            val error = e.toString()
        }

    }
}
