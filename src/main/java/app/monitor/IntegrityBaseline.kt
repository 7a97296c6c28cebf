package app.monitor

import android.content.pm.PackageManager
import app.config2.AppState
import app.logging.SecurityHelper
import java.security.MessageDigest

/**
 * Takes the app's integrity baseline at start: the SHA-256 of its signing certificate, kept as
 * AppState.packageSignature for the checks that compare against it.
 */
class IntegrityBaseline {
    init {
        try {
            val context = AppState.appContext
            val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
            val signer = info.signingInfo?.apkContentsSigners?.firstOrNull()
            if (signer != null) {
                AppState.packageSignature = MessageDigest.getInstance("SHA-256").digest(signer.toByteArray())
                    .joinToString("") { "%02x".format(it) }
            }
        } catch (e: Exception) {
            SecurityHelper.log("IntegrityBaseline", e.toString())
        }
    }
}
