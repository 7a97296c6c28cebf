/*
 * Runs getprop filtered for persist.sys.pihooks through ShellCommand and reports a violation
 * carrying the output and NativeInteractor.getKeVersion() when anything matches; empty output
 * passes the rule, and exceptions are discarded.
 */
package app.scan

import app.config.ShellCommand
import app.model.Rule
import klo.yui.bnm.NativeInteractor
import kotlinx.coroutines.CoroutineScope

class PiHooksCheck(private val rule: Rule) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val result = ShellCommand.execute("getprop | grep persist.sys.pihooks", true)
            if (result.isNotEmpty()) {
                ScanUtils.reportRuleViolation(rule, "${result}||${NativeInteractor.getKeVersion()}")
            } else {
                ScanUtils.markRulePassed(rule.ruleid, rule)
            }
        } catch (th: Exception) {
            th.toString()
        }
    }
}
