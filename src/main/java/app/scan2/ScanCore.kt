package app.scan2

import app.config.PackageInspector
import app.config2.ProtectionController
import kotlinx.coroutines.CoroutineScope

/** The signature pass of the harmful-app scan (rule 1081): every installed app is classified. */
class ScanCore(private val scanner: AppScanner) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scanner.verifySignatures(PackageInspector.loadCachedPackages(ProtectionController.appContext))
    }
}
