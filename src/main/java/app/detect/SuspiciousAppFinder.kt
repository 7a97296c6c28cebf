/*
 * A coroutine block that returns the first installed package KmdDetector flags, with its label and
 * a description, or null if none is flagged. For each package the manifest theme check runs before
 * detectPackage. An exception on one package is logged and the scan continues with the next.
 */
package app.detect

import kotlinx.coroutines.CoroutineScope
import android.content.Context
import android.content.pm.PackageInfo
import app.logging.SecurityHelper

internal class SuspiciousAppFinder(private val context: Context) : suspend (CoroutineScope) -> SuspiciousResult? {

    override suspend fun invoke(scope: CoroutineScope): SuspiciousResult? {

        val packages: List<PackageInfo>
        try {
            // If loading fails, the exception is logged and the scan ends with null.
            packages = KmdDetector.loadInstalledPackages(context)
        } catch (e: Exception) {
            SecurityHelper.instance.log("KMDClass", e.toString())
            return null
        }

        try {
            for (pkg in packages) {
                val pm = context.packageManager
                val name = pkg.packageName

                try {
                    val theme = KmdDetector.checkManifestTheme(pm, name)
                    if (theme != null) {
                        val label = KmdDetector.getAppLabel(pm, name)
                        // The first hit ends the scan, so later packages are never examined.
                        return SuspiciousResult(name, label, theme)
                    }
                    val detail = KmdDetector.detectPackage(pm, name)
                    if (detail != null) {
                        val label = KmdDetector.getAppLabel(pm, name)
                        return SuspiciousResult(name, label, detail)
                    }
                } catch (e: Exception) {
                    SecurityHelper.instance.log("KMDClass", e.toString())
                }
            }
        } catch (e: Exception) {
            SecurityHelper.instance.log("KMDClass", e.toString())
        }

        return null
    }
}
