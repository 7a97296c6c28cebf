/*
 * Runs a full scan over the installed apps. It first hashes the platform package's signing
 * certificate, then applies the package blocklist, the whitelist, the system-app rule and the
 * launcher rule in that order. Apps that pass these steps go to evaluateApp. scanner.results is
 * cleared at the start and then holds every non-SAFE result from this run, sorted by score. The
 * returned list is narrower and keeps only entries at or above highRisk.
 */
package app.scan2

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import app.config.PackageInspector
import app.model.RiskLevel
import app.model.ScanResult2
import java.security.MessageDigest

class ScanTask(private val scanner: AppScanner2) {

    suspend fun run(): List<ScanResult2> {
        // The hash is the lowercase hex SHA-256 of the first certificate of the "android" package.
        // When the check is disabled, or any step throws, the value is empty, and evaluateApp
        // skips the system-certificate match in that case.
        val trustedCertHash = if (scanner.config.scanRules.checkSystemSignature) {
            try {
                @Suppress("DEPRECATION")
                val sysInfo = scanner.context.packageManager.getPackageInfo("android", PackageManager.GET_SIGNATURES)
                val sysCert = sysInfo.signatures?.get(0)
                val digest = MessageDigest.getInstance("SHA-256")
                // Each byte becomes two hex digits, so a byte of -1 is written as "ff", and the
                // full hash is 64 characters long.
                digest.digest(sysCert!!.toByteArray()).joinToString("") { "%02x".format(it) }
            } catch (_: Exception) { "" }
        } else ""

        val pm = scanner.context.packageManager

        // Load installed package details
        val packageDetails = PackageInspector.getInstalledApps(scanner.context)
        scanner.results.clear()

        for (detail in packageDetails) {
            // 1. Check blocked packages first
            if (detail.packageName in scanner.config.blockedPackages) {
                // A blocked package never reaches evaluateApp and gets the highRisk score so that
                // it appears in the returned list.
                scanner.results.add(ScanResult2(detail.appName, detail.packageName, detail.appIcon,
                    scanner.config.riskThresholds.highRisk, RiskLevel.BLOCKED, listOf("PKG_001"), detail.signature))
                continue
            }
            // 2. Check whitelisted packages
            if (detail.packageName in scanner.config.whitelistedPackages) continue

            // 3. Skip system apps if configured
            if (scanner.config.scanRules.skipSystemApps) {
                val isSystemApp = (detail.packageInfo.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM) != 0
                if (isSystemApp) continue
            }

            // 4. Skip apps with launcher activity if configured
            if (scanner.config.scanRules.skipAppsWithLauncher && AppScanner2.hasLauncherActivity(scanner, detail.packageName, pm)) {
                continue
            }

            // 5. Evaluate app
            val result = scanner.evaluateApp(detail, detail.packageInfo, pm, trustedCertHash)

            // SAFE results and zero scores are dropped, including every early-return case from
            // evaluateApp except a blocked signature.
            if (result.riskScore > 0 && result.status != RiskLevel.SAFE) {
                scanner.results.add(result)
            }
        }

        // Sort by riskScore descending
        scanner.results.sortByDescending { it.riskScore }

        // Sorting comes before filtering, so the returned list stays in descending order. With
        // highRisk set to 50, scores of 60 and 50 are returned, while a score of 40 stays only in
        // scanner.results.
        return scanner.results.filter { it.riskScore >= scanner.config.riskThresholds.highRisk }
    }
}
