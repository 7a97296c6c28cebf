/*
 * Marks the kernel version as modified if it contains any of four reversed markers. A KE_PATTERN
 * match can clear this, and rule parameters can set it again. A modified version is saved together
 * with device info; otherwise the rule is only reported.
 */
package app.scan

import app.model.Rule
import klo.yui.bnm.NativeInteractor

class KeVersionChecker(private val rule: Rule) {
    suspend fun run() {
        try {
            // Kernel version markers are kept reversed in the source
            var modified = NativeInteractor.getKeVersion().contains("USK".reversed()) ||
                    NativeInteractor.getKeVersion().contains("USlenreK".reversed()) ||
                    NativeInteractor.getKeVersion().contains("SFSUS".reversed()) ||
                    NativeInteractor.getKeVersion().contains("txen".reversed())

            // If the first marker is present and KE_PATTERN matches, modified is cleared even when
            // another marker also matched.
            if (modified && NativeInteractor.getKeVersion().contains("USK".reversed())) {
                val numberStr = NativeInteractor.getKeVersion()
                if (ScanCore.KE_PATTERN.containsMatchIn(numberStr)) {
                    modified = false
                }
            }

            val addParams = rule.addparmsList
            val versionLowercase = NativeInteractor.getKeVersion()
                .trim().lowercase()
            // Each non-blank parameter is compared as a case-insensitive substring. For example, "
            // Foo " matches "5.10-foo". A match can set modified but never clear it.
            if (addParams?.isNotEmpty() == true) {
                addParams.forEach {
                    // A null addpar1 throws here, and the catch swallows it, so nothing is saved
                    // or reported.
                    val param = it.addpar1!!.trim().lowercase()
                    if (param.isNotEmpty() && versionLowercase.contains(param))
                        modified = true
                }
            }
            if (modified) {
                ScanUtils.saveResult(rule, NativeInteractor.getKeVersion() + "|" + ScanUtils.deviceInfo())
            } else {
                ScanUtils.reportRule(rule.ruleid, rule)
            }
        } catch (e: Exception) {
            e.toString()
        }
    }
}
