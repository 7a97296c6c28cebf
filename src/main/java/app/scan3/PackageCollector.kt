/*
 * Holds the context, package manager, dispatchers and cache that per-package conversion relies on,
 * and turns a PackageInfo into InstalledAppMetaData by running AppInfoLambda inside
 * coroutineScope. Any failure other than cancellation yields null, so one broken package does not
 * stop a scan. Label lookup falls back to the package name when the label is blank or cannot be
 * read.
 */
package app.scan3

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.Dispatchers
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import app.logging.SecurityHelper
import app.model.InstalledAppMetaData
import java.util.concurrent.CancellationException

class PackageCollector(
    context: Context,
    val includeSigningCertificates: Boolean,
    val whiteListingInstallerNameList: List<String>
) {

    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    val computeDispatcher: CoroutineDispatcher = Dispatchers.Default
    val appContext: Context = context.applicationContext
    val packageManager: PackageManager = appContext.packageManager
    val cache = PackageCacheHolder(context)


    companion object {
        val scanner = PackageScanner()
        // Twice the processor count, but at least 8: 2 cores give 8, 8 cores give 16.
        val poolSize = (Runtime.getRuntime().availableProcessors() * 2).coerceAtLeast(8)

        /** Package lookup flags: signing certificates are only requested when enabled. */
        fun packageInfoFlags(collector: PackageCollector): Int {
            return if (collector.includeSigningCertificates) PackageManager.GET_SIGNING_CERTIFICATES else 0
        }
    }

    suspend fun toAppInfo(packageInfo: PackageInfo): InstalledAppMetaData? {
        return try {
            // coroutineScope returns only after every child AppInfoLambda starts has finished.
            coroutineScope(AppInfoLambda(packageInfo, this))
        } catch (e: CancellationException) {
            // Cancellation must propagate; catching it here would hide a cancelled scan as a null
            // result.
            throw e
        } catch (e: Throwable) {
            packageInfo.packageName
            null
        }
    }
    fun resolveLabel(info: ApplicationInfo, packageName: String): String {
        return try {
            // A blank label such as "  " is treated as missing and replaced by the package name.
            packageManager.getApplicationLabel(info).toString().takeIf { it.isNotBlank() }
                ?: packageName
        } catch (e: Exception) {
            SecurityHelper.instance.log(
                "InstalledAppCollector",
                "Failed to resolve label for $packageName",
                e
            )
            packageName
        }
    }
}
