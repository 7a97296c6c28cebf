package app.scan3

import android.content.pm.PackageInfo
import android.os.Build
import app.config.HashUtil
import app.model.InstalledAppMetaData
import kotlinx.coroutines.CoroutineScope
import java.security.MessageDigest

/**
 * Builds one app's I4C record: label, package name, the base APK's hash and (when requested) the
 * SHA-256 of its first signing certificate. Apps from a whitelisted installer, and apps whose APK
 * cannot be hashed, give null.
 */
internal class AppInfoLambda(
    private val info: PackageInfo,
    private val collector: PackageCollector
) : suspend (CoroutineScope) -> InstalledAppMetaData? {

    override suspend fun invoke(scope: CoroutineScope): InstalledAppMetaData? {
        val appInfo = info.applicationInfo ?: return null
        val packageName = info.packageName
        val installer = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                collector.packageManager.getInstallSourceInfo(packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                collector.packageManager.getInstallerPackageName(packageName)
            }
        } catch (e: Exception) {
            null
        }
        if (installer != null && collector.whiteListingInstallerNameList.contains(installer)) return null
        val path = appInfo.sourceDir ?: return null
        val hash = FileHashLambda(collector, path)() ?: return null
        val signature = if (collector.includeSigningCertificates) signingHash(info) else null
        return InstalledAppMetaData(collector.resolveLabel(appInfo, packageName), packageName, hash, signature)
    }

    private fun signingHash(info: PackageInfo): String? {
        val cert = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            info.signingInfo?.apkContentsSigners?.firstOrNull()
        } else {
            @Suppress("DEPRECATION")
            info.signatures?.firstOrNull()
        } ?: return null
        return HashUtil.toHex(MessageDigest.getInstance("SHA-256").digest(cert.toByteArray()))
    }
}
