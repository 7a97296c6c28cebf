/*
 * Decides whether the device's ADB state should produce a detailed report, working inside
 * ScanUtils.runOnRule and writing the outcome through RuleStore. It reads two Settings.Global
 * flags and checks RuleStore.isAdbSafe. Only when both flags are off and isAdbSafe passes does it
 * go on to inspect RuleStore.usbInfo and build a pipe-separated report that includes AppState
 * attestation info. Every other path records the bare rule, and any exception is logged under
 * "ScanCore" instead of reaching the caller.
 */
package app.scan

import android.provider.Settings
import app.config2.AppState
import app.config2.ProtectionController
import app.logging.SecurityHelper
import app.model.Rule
import klo.yui.bnm.NativeInteractor

class AdbStateCheckTask(val rule: Rule) {
    suspend fun run() {
        try {
            ScanUtils.runOnRule(rule) {
                val protection = AppState.protection
                val contentResolver = ProtectionController.appContext.contentResolver
                // A missing setting defaults to 1, so an absent key counts as enabled and leads to
                // the recordRule branch.
                val modeWiFi = Settings.Global.getInt(contentResolver, "adb_wifi_enabled", 1) > 0
                val modeUSB = Settings.Global.getInt(ProtectionController.appContext.contentResolver, "adb_enabled", 1) > 0

                // Any one of these three conditions records the rule without details, and usbInfo
                // is never read.
                if (!RuleStore.isAdbSafe(ProtectionController.appContext) || modeUSB || modeWiFi) {
                    RuleStore.recordRule(rule.ruleid, rule)
                } else {
                    val (adbdServiceSect, usbConfigSect, tcpPortSect) = RuleStore.usbInfo()
                    val bootState = ScanUtils.formatInfo(NativeInteractor.decodeCpp(""))

                    if (adbdServiceSect != null) {
                        // The detailed report needs both the substring match and a bootState of at
                        // least four characters.
                        if (adbdServiceSect.contains(NativeInteractor.decodeCpp("")) && bootState.length > 0 && bootState.count() >= 4) {
                            // A null attestation throws here; the outer catch logs it and nothing
                            // is recorded for the rule.
                            val attestation = AppState.attestation!!
                            val flags1 =
                                fun(): String {
                                    // Each value is written as "name:-value" and the pairs are
                                    // joined by "|", for example "...|USB:-false".
                                    val info = "initSvcAdbd:-" + adbdServiceSect + "|" +
                                        "usbConfig:-" + usbConfigSect + "|" +
                                        "tcpPort:-" + tcpPortSect + "|" +
                                        "wirelessADBEnableflag:-" + modeWiFi + "|" +
                                        "bootInfo:-" + attestation.attestationResInfo + "|" +
                                        "USB:-" + modeUSB
                                    return info
                                }()

                            RuleStore.recordInfo(rule, flags1)
                        } else {
                            RuleStore.recordRule(rule.ruleid, rule)
                        }
                    } else {
                        RuleStore.recordRule(rule.ruleid, rule)
                    }
                }
            }
        } catch (error: Exception) {
            SecurityHelper.log("ScanCore", error.toString())
        }
    }
}
