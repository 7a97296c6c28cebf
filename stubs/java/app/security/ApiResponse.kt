// Stand-in for the threat-listener library's (not served from Maven Central) entry point, as
// IciciAttendanceApplication calls it: start(context, record) runs the checks on this device once
// (root, debugger, emulator, app signature and package name, installer, mock location) and hands
// each finding, as an in-app broadcast, to the registered ReauthListener callbacks.
// A record built with prod(false) is a development build: being debugged, run on an emulator,
// debug-signed or side-loaded is expected there and is not reported.
package app.security

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Debug
import android.provider.Settings
import android.util.Base64
import java.io.File
import java.security.MessageDigest

object ApiResponse {

    private val suPaths = listOf(
        "/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su", "/system/sd/xbin/su",
        "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su", "/vendor/bin/su"
    )

    private const val PLAY_STORE = "com.android.vending"

    @JvmStatic
    fun start(context: Context, record: AttestationRecord) {
        val found = mutableListOf<String>()
        if (isRooted()) found += ReauthListener.ROOT
        if (record.prod && isDebugged()) found += ReauthListener.DEBUGGER
        if (record.prod && isEmulator()) found += ReauthListener.EMULATOR
        if (record.prod && isTampered(context, record)) found += ReauthListener.TAMPER
        if (record.prod && !isFromSupportedStore(context, record)) found += ReauthListener.UNTRUSTED_INSTALLER
        if (isLocationMocked(context)) found += ReauthListener.LOCATION_SPOOFING
        for (threat in found) {
            context.sendBroadcast(Intent(ReauthListener.ACTION_THREAT).setPackage(context.packageName)
                .putExtra(ReauthListener.EXTRA_THREAT, threat))
        }
    }

    private fun isRooted(): Boolean =
        Build.TAGS?.contains("test-keys") == true || suPaths.any { File(it).exists() }

    private fun isDebugged(): Boolean = Debug.isDebuggerConnected() || Debug.waitingForDebugger()

    private fun isEmulator(): Boolean =
        Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator") ||
            Build.FINGERPRINT.contains("sdk_gphone") || Build.MODEL.contains("google_sdk") ||
            Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for") ||
            Build.HARDWARE in listOf("goldfish", "ranchu", "vbox86") || Build.MANUFACTURER.contains("Genymotion") ||
            (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))

    /** The package name differs, or no signer's SHA-256 (base64) is one of the expected hashes. */
    @Suppress("DEPRECATION")
    private fun isTampered(context: Context, record: AttestationRecord): Boolean {
        if (context.packageName != record.expectedPackageName) return true
        val pm = context.packageManager
        val signers = runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo?.apkContentsSigners
            else pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
        }.getOrNull() ?: emptyArray()
        val hashes = signers.map {
            Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(it.toByteArray()), Base64.NO_WRAP)
        }
        return hashes.none { it in record.expectedSigningCertificateHashes }
    }

    @Suppress("DEPRECATION")
    private fun isFromSupportedStore(context: Context, record: AttestationRecord): Boolean {
        val pm = context.packageManager
        val installer = runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                pm.getInstallSourceInfo(context.packageName).installingPackageName
            else pm.getInstallerPackageName(context.packageName)
        }.getOrNull()
        return installer != null && (installer == PLAY_STORE || installer in record.supportedAlternativeStores)
    }

    /** Mock locations allowed in the settings, or a last known fix that came from a mock provider. */
    @Suppress("DEPRECATION")
    private fun isLocationMocked(context: Context): Boolean {
        if (Settings.Secure.getString(context.contentResolver, Settings.Secure.ALLOW_MOCK_LOCATION) == "1") return true
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return false
        return lm.allProviders.any { provider ->
            val fix: Location? = runCatching { lm.getLastKnownLocation(provider) }.getOrNull()
            fix != null && (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) fix.isMock else fix.isFromMockProvider)
        }
    }
}
