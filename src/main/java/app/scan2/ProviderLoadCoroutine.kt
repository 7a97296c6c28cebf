/*
 * Loads the cached package list and passes it, with the rule, to AppScanner.checkAppHashes for
 * hash checking.
 */
package app.scan2

import android.content.Context
import app.config.PackageInspector
import app.model.Rule

suspend fun providerLoadCoroutine(context: Context, detector: AppScanner, rule: Rule) {
    val packages = PackageInspector.loadCachedPackages(context)
    val g = AppScanner.scanStatus
    detector.checkAppHashes(context, rule, packages)
}
