/*
 * Checks whether ADB debugging is active and either reports it or schedules rule 46. When scanning
 * is available, dispatch starts an IO coroutine that works out a wireless-ADB flag, from a global
 * setting on API 30 and up or from netstat output below API 29. If that flag and
 * ScanUtils.isAdbEnabled are both false, the rule is scheduled instead of reported. Otherwise a
 * pipe-separated detail string is passed to ThreatReportCoroutine.
 */
package app.zentator

import android.os.Build
import android.provider.Settings
import app.config2.AppState
import app.model.DisplayRule
import app.model.Rule
import app.monitor.ThreatReportCoroutine
import app.scan.RuleStore
import app.scan.ScanUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AdbRuleRunner {
    /**
     * Created once with the object; getInstance hands back this same instance on every call.
     */
    private val instance: AdbRuleRunnerState2b = AdbRuleRunnerState2b()
    var helper: DisplayRule? = null

    fun getInstance(): AdbRuleRunnerState2b {
        return instance
    }

    /**
     * Returns without waiting, because the checks run in a GlobalScope coroutine; the caller gets
     * no result back.
     */
    fun dispatch(ruleObject: Rule) {
        try {
            if (RuleStore.isScanAvailable()) {
                GlobalScope.launch(Dispatchers.IO) {
                    // Stays false unless the settings check or the netstat scan below sets it.
                    var wirelessADBEnableflag = false
                    try {
                        val sdkInt = Build.VERSION.SDK_INT
                        // On API 30 and up the setting defaults to 0, so a device without
                        // "adb_wifi_enabled" counts as wireless ADB off. API 29 takes neither
                        // branch, leaving the flag false.
                        if (sdkInt >= 30) {
                            wirelessADBEnableflag = Settings.Global.getInt(
                                AppState.getAppContext().getContentResolver(),
                                "adb_wifi_enabled",
                                0
                            ) > 0
                        } else if (sdkInt != 29) {
                            // Older releases: run "netstat -a" and parse its output
                            val lines = mutableListOf<String>()
                            val process =
                                withContext(Dispatchers.IO) {
                                    Runtime.getRuntime().exec("netstat -a")
                                }
                            val reader = java.io.BufferedReader(
                                java.io.InputStreamReader(process.inputStream)
                            )
                            val stringBuffer = StringBuffer()
                            while (true) {
                                val readLine = withContext(Dispatchers.IO) {
                                    reader.readLine()
                                }
                                if (readLine == null) break
                                lines.add(readLine)
                                stringBuffer.append(readLine)
                                stringBuffer.append("\n")
                            }
                            withContext(Dispatchers.IO) {
                                reader.close()
                            }
                            withContext(Dispatchers.IO) {
                                // The whole netstat output is read before waiting for the
                                // process to exit.
                                process.waitFor()
                            }
                            // Check if any line indicates ADB port 5555 is established
                            wirelessADBEnableflag = if (lines.isEmpty()) {
                                false
                            } else {
                                lines.any { line ->
                                    line.isNotBlank() &&
                                    line.contains(":5555", ignoreCase = true) &&
                                    line.contains("ESTABLISHED", ignoreCase = true)
                                }
                            }
                        }
                        // The flag is checked first, so a true flag skips the isAdbEnabled call
                        // and goes straight to the report.
                        if (!wirelessADBEnableflag) {
                            if (!ScanUtils.isAdbEnabled()) {
                                RuleStore.scheduleRule(46, ruleObject)
                                return@launch
                            }
                        }
                        // The triple's first, second and third values are labelled initSvcAdbd,
                        // usbConfig and tcpPort in that order.
                        val usbConfigTriple = RuleStore.readUsbConfig()
                        val initSvcAdbd = "initSvcAdbd:-" + usbConfigTriple.first
                        val usbConfig = "usbConfig:-" + usbConfigTriple.second
                        val tcpPort = "tcpPort:-" + usbConfigTriple.third
                        val wirelessEnable = "wirelessADBEnableflag:-$wirelessADBEnableflag"
                        // With no attestation object the safe call yields null, and the string
                        // below then reads "bootInfo:-null".
                        val attestationResInfo = AppState.attestation?.getAttestationResInfo()
                        val bootInfo = "bootInfo:-$attestationResInfo"
                        // Example with values X, Y, Z:
                        // "initSvcAdbd:-X|usbConfig:-Y|tcpPort:-Z|wirelessADBEnableflag:-true|bootInfo:-null".
                        val fullResultInfo = "$initSvcAdbd|$usbConfig|$tcpPort|$wirelessEnable|$bootInfo"
                        // Launched in GlobalScope, so the report runs on its own rather than as a
                        // child of the current coroutine.
                        GlobalScope.launch(
                            Dispatchers.IO,
                            block = ThreatReportCoroutine(ruleObject, fullResultInfo)
                        )
                    } catch (e: Exception) {
                        // The exception is discarded, so a failure here ends the coroutine with
                        // neither a report nor a scheduled rule.
                        e.toString()
                    }
                }
            } else {
                // Uses the same rule id 46 as the ADB-off path inside the coroutine.
                RuleStore.scheduleRule(46, ruleObject)
            }
        } catch (e: Exception) {
            // Only covers errors thrown before or during the launch; errors inside the coroutine
            // are caught by its own handler.
            e.toString()
        }
    }
}
