package app.config

import app.config2.AppState
import app.config2.ProtectionController
import app.logging.SecurityHelper
import app.model.FeatureConfig
import app.scan.ScanUtils
import klo.yui.bnm.NativeInteractor

class RuleListLoader(private val ruleSet: FeatureConfig) {
    suspend fun load() {
        try {
            val ruleList = ruleSet.ruleList
            // A null ruleList throws here and is caught below, so hasRule1006 is left unchanged.
            val rule1004 = ruleList!!.firstOrNull { it.ruleid == 1004 }
            // Scanning runs only when rule 1004 exists, a license key is set and the internet
            // check passes. Otherwise only a log line is written.
            if (rule1004 != null && AppState.licenseKey.isNotEmpty() && InternetChecker.checkInternetCall(ProtectionController.appContext)) {
                // Collect device info first when either integrity key is still missing
                if (NativeInteractor.getIntegrityAESKey().isEmpty() || NativeInteractor.getIntegrityRsaKey().isEmpty()) {
                    DeviceInfoCollector.collectDeviceInfo()
                }
                ScanUtils.suspendScan()
                ScanUtils.scanWithType(3)
            } else {
                val controller: ProtectionController = AppState.controller
                SecurityHelper.log("JsonFileLoader", "rule or project num is empty")
            }
            // This runs after either branch above, so hasRule1006 is refreshed on every load
            // unless an exception occurs first.
            val rule1006 = ruleSet.ruleList!!.firstOrNull { it.ruleid == 1006 }
            AppState.hasRule1006 = rule1006 != null
        } catch (e: Exception) {
            SecurityHelper.log("JsonFileLoader", "Exception :: " + e.message, e)
        }
    }
}
