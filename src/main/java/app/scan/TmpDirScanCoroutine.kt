/*
 * Reports a threat with the output of "stat /data/local/tmp" when ScanCore.shouldRunShellCheck is
 * true and either the attestation result differs from a native constant or it matches but
 * AttestationHelper has findings. In every other case where a response exists, the rule passes.
 * With no attestation response stored, the rule is neither reported nor passed.
 */
package app.scan

import app.attest.AttestationHelper
import app.config.ShellCommand
import app.config2.AppState
import app.logging.SecurityHelper
import app.model.Rule
import klo.yui.bnm.NativeInteractor

internal suspend fun tmpDirScanCoroutine(rule: Rule) {
    try {
        if (AppState.attestationResponse != null) {
            if (AppState.attestationResponse?.attestationResInfo != NativeInteractor.str305()) {
                if (ScanCore.shouldRunShellCheck()) {
                    val root =
                        ShellCommand.execute("stat /data/local/tmp", true)
                    // The raw command output becomes the threat detail.
                    ScanUtils.reportThreat(rule, root)
                } else {
                    ScanUtils.markRulePassed(rule.ruleid, rule)
                }
            } else if (AttestationHelper.getFindings().length > 0) {
                if (ScanCore.shouldRunShellCheck()) {
                    val root =
                        ShellCommand.execute("stat /data/local/tmp", true)
                    ScanUtils.reportThreat(rule, root)
                } else {
                    ScanUtils.markRulePassed(rule.ruleid, rule)
                }
            } else {
                ScanUtils.markRulePassed(rule.ruleid, rule)
            }
        }
    } catch (e: Exception) {
        // Any failure, including in the shell call, is only logged, so the rule stays unresolved.
        SecurityHelper.log("ScanCore", e.toString(), e)
    }
}
