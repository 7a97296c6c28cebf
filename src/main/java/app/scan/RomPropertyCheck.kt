/*
 * Looks through ro.* system properties for a custom ROM version marker when ScanCore both requires
 * and enables the ROM check. A marker reports the raw getprop output with the attestation info;
 * every other case passes the rule, including when the check is off.
 */
package app.scan

import app.config.ShellCommand
import app.config2.AppState
import app.model.Rule
import kotlinx.coroutines.CoroutineScope

class RomPropertyCheck(val rule: Rule) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val romCheckEnabled = ScanCore.isRomCheckEnabled()
            if (ScanCore.isRomCheckRequired() && romCheckEnabled) {
                val rawOutput = ShellCommand.execute("getprop | grep ro.", true)
                val propertyMap = ScanCore.parseProperties(rawOutput)
                var isModified = false
                // A custom ROM exposes its version outside the standard property namespaces
                for (key in propertyMap.keys) {
                    // Example: "ro.custom.display.version" matches and flags the device, while
                    // "ro.build.display.version" is excluded by its prefix.
                    if (!key.startsWith("ro.build") && !key.startsWith("ro.boot") &&
                        !key.startsWith("ro.product") && !key.startsWith("ro.vendor") &&
                        (key.endsWith(".display.version") || key.endsWith(".releasetype"))) {
                        isModified = true
                        break
                    }
                }
                if (isModified) {
                    // With no attestation result the message ends in "|null".
                    val attestationInfo = AppState.attestationResult?.getAttestationResInfo()
                    ScanUtils.reportRuleViolation(rule, "$rawOutput|$attestationInfo")
                } else {
                    ScanUtils.markRulePassed(rule.ruleid, rule)
                }
            } else {
                ScanUtils.markRulePassed(rule.ruleid, rule)
            }
        } catch (th: Exception) {
            th.toString()
        }
    }
}
