/*
 * Scores one installed package against a ScanConfig and returns a ScanResult2 holding a risk
 * score, a risk level and reason codes. Signature matches and a listed installer end the check
 * early with a fixed result. Otherwise the unknown-installer score and the score of each listed
 * permission are added up, and the total is mapped to a level through the configured thresholds.
 * The results list is shared state: ScanTask clears it, fills it and sorts it during a scan.
 */
package app.scan2

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import app.config.PackageDetail
import app.model.RiskLevel
import app.model.ScanConfig
import app.model.ScanResult2

class AppScanner2(val context: Context, val config: ScanConfig) {

    val results = ArrayList<ScanResult2>()

    fun evaluateApp(
        detail: PackageDetail,
        info: PackageInfo,
        pm: PackageManager,
        trustedCertHash: String,
    ): ScanResult2 {
        val appName = detail.appName
        val packageName = detail.packageInfo.packageName
        val appIcon = detail.appIcon
        val signature = detail.signature
        val reasons = mutableListOf<String>()
        var totalScore = 0

        // Check signature against the system certificate, whitelist and blocklist
        if (trustedCertHash.isNotEmpty() && trustedCertHash == signature) {
            return ScanResult2(appName, packageName, appIcon, 0, RiskLevel.SAFE, listOf("SIG_001"), signature)
        }
        if (signature in config.whitelistedSignatures) {
            return ScanResult2(appName, packageName, appIcon, 0, RiskLevel.SAFE, listOf("SIG_002"), signature)
        }
        if (signature in config.blockedSignatures) {
            // A blocked signature is given the highRisk threshold as its score, so it is kept by
            // ScanTask's final filter on highRisk.
            return ScanResult2(appName, packageName, appIcon, config.riskThresholds.highRisk, RiskLevel.BLOCKED, listOf("SIG_003"), signature)
        }

        // Check installer
        val installer = pm.getInstallerPackageName(packageName)
        if (installer != null && installer in config.trustedInstallers) {
            return ScanResult2(appName, packageName, appIcon, 0, RiskLevel.SAFE, listOf("SIG_004"), signature)
        }

        if (installer == null || installer !in config.trustedInstallers) {
            // The reason is the issue code, a colon, and the installer name, or "sideloaded" when
            // the package manager reports no installer.
            totalScore += config.scanRules.unknownSourceScore
            reasons.add("${config.scanRules.unknownSourceIssueCode}:${installer ?: "sideloaded"}")
        }

        // Check permissions
        info.requestedPermissions?.forEach { perm ->
            val rule = config.dangerousPermissions[perm]
            if (rule != null) {
                // Permissions missing from dangerousPermissions add nothing, and a package that
                // requests no permissions keeps only the installer score.
                totalScore += rule.score
                reasons.add(rule.issueCode)
            }
        }

        // The checks run from the highest threshold down, so the first match wins: with lowRisk
        // 10, mediumRisk 30 and highRisk 50, a total of 35 gives MEDIUM_RISK, and any total below
        // 10 gives SAFE.
        val status = when {
            totalScore >= config.riskThresholds.highRisk -> RiskLevel.HIGH_RISK
            totalScore >= config.riskThresholds.mediumRisk -> RiskLevel.MEDIUM_RISK
            totalScore >= config.riskThresholds.lowRisk -> RiskLevel.LOW_RISK
            else -> RiskLevel.SAFE
        }
        return ScanResult2(appName, packageName, appIcon, totalScore, status, reasons, signature)
    }

    companion object {
        @JvmStatic
        fun hasLauncherActivity(scanner: AppScanner2, pkg: String, pm: PackageManager): Boolean {
            val intent = Intent(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_LAUNCHER)
                setPackage(pkg)
            }
            return pm.queryIntentActivities(intent, 0).isNotEmpty()
        }
    }
}
