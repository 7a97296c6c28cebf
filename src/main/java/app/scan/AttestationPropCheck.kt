/*
 * Runs getprop through ShellCommand and looks in its output for three *_for_attestation property
 * names. Each name that appears is read again through ScanCore.getSystemProp. If any of them reads
 * back empty, the getprop output and the kernel version are saved under the rule; otherwise the
 * rule is only reported.
 */
package app.scan

import app.config.ShellCommand
import app.model.Rule
import klo.yui.bnm.NativeInteractor

class AttestationPropCheck(private val rule: Rule) {
    suspend fun run() {
        try {
            // The grep output only decides which names are checked. The values compared come from
            // getSystemProp.
            val getPropOutput = ShellCommand.execute("getprop | grep attestation", true)
            var fraudulent = false

            // A listed attestation property that reads back empty counts as a finding
            if (getPropOutput.contains("ro.product.name_for_attestation")) {
                val v = ScanCore.getSystemProp("ro.product.name_for_attestation")
                if (v.isEmpty()) fraudulent = true
            }
            if (getPropOutput.contains("ro.product.model_for_attestation")) {
                val v = ScanCore.getSystemProp("ro.product.model_for_attestation")
                if (v.isEmpty()) fraudulent = true
            }
            if (getPropOutput.contains("ro.product.brand_for_attestation")) {
                val v = ScanCore.getSystemProp("ro.product.brand_for_attestation")
                if (v.isEmpty()) fraudulent = true
            }

            if (fraudulent) {
                ScanUtils.saveResult(rule, getPropOutput + "##-##" + NativeInteractor.getKeVersion())
            } else {
                ScanUtils.reportRule(rule.ruleid, rule)
            }
        } catch (e: Exception) {
            // The exception is discarded, so after a failure nothing is saved or reported.
            e.toString()
        }
    }
}
