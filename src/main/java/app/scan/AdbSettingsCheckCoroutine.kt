/*
 * Decides from developer-settings state whether a rule passes or reports a threat. When
 * ScanUtils.isZentaTorDisabled returns true, the rule passes at once. Otherwise three conditions
 * are tried in order, and the first that holds is reported with a pipe-joined detail string: the
 * development-settings intent resolves to a component whose name contains "dashboardactivity",
 * wireless debugging is on while Wi-Fi is connected, or adb_enabled is 1 for a "Receiver" caller.
 * If none holds, the rule passes.
 */
package app.scan

import app.logging.SecurityHelper
import app.model.Rule
import app.config2.AppProtectLauncher
import app.config2.ProtectionController
import android.content.Intent
import android.provider.Settings
import java.util.Locale

suspend fun adbSettingsCheckCoroutine(rule: Rule, componentName: String) {
    try {
        var adbEnableCheck = ScanUtils.isZentaTorDisabled()
        if (adbEnableCheck) {
            ScanUtils.markRulePassed(rule.ruleid, rule)
        } else {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS
            val activity = AppProtectLauncher.currentContext()
            // With no current context, the !! throws, and the outer catch only logs it, so the
            // rule is neither passed nor reported.
            val cn = intent.resolveActivity(activity!!.packageManager)
            // Starting at 0 makes a missing adb_wifi_enabled read as off; sum is then reused for
            // adb_enabled.
            var sum = 0
            val enableWireless =
                Settings.Global.getInt(
                    ProtectionController.getAppContext().contentResolver,
                    "adb_wifi_enabled",
                    sum
                ) > 0
            val wifiConnected = ScanUtils.isWifiConnected(ProtectionController.getAppContext())
            try {
                // Without a default, getInt throws when the key is absent; the catch maps that to
                // 0, so only a stored value of exactly 1 can reach the third branch.
                sum = Settings.Global.getInt(
                    ProtectionController.getAppContext().contentResolver,
                    "adb_enabled"
                )
            } catch (e: Settings.SettingNotFoundException) {
                sum = 0
            }

            if (cn != null && (cn.toString().lowercase(Locale.getDefault()).contains(
                    "DashboardActivity".lowercase(
                        Locale.getDefault()
                    )
                ))
            ) {
                // adbEnableCheck is always false on this path, so the detail always ends in
                // "|false".
                ScanUtils.reportThreat(
                    rule,
                    cn.toString() + "|" + adbEnableCheck
                )
            }
            else if (wifiConnected && enableWireless) {
                ScanUtils.reportThreat(
                    rule,
                    wifiConnected.toString() + "|" + enableWireless
                )
            } else if (sum == 1 && componentName.equals("Receiver")) {
                ScanUtils.reportThreat(rule, (sum == 1).toString() + "|" + componentName)
            } else {
                ScanUtils.markRulePassed(rule.ruleid, rule)
            }

        }
    } catch (e: Exception) {
        SecurityHelper.logError("ScanCore", e.toString())
    }
}
