package app.rules

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import app.api.DevProps
import app.config.AppConstants
import app.config.PreferenceStore
import app.config2.ProtectionController
import app.scan.RuleStore
import app.scan.ScanUtils
import java.io.File
import java.security.MessageDigest
import java.util.UUID

/**
 * This device and app as every request to the SDK's server describes them: the device details
 * (a new DevProps each time, so a caller may change its pbid), the request info, and the app's
 * hashes and installation. refresh() reads the app's values again.
 */
class DeviceInfo private constructor(private val context: Context) {
    private var deviceId = ""
    private var trust: String? = null
    private var apkHash = ""
    private var debuggable = false

    /** The app's installer and first install time, "installer|millis". */
    var installationDetails = ""
        private set

    init {
        refresh()
    }

    fun refresh() {
        // The id the start path stored, else this device's ANDROID_ID.
        deviceId = PreferenceStore.instance?.getString("", "app_protectt_d_id")?.toString()?.ifEmpty { null }
            ?: ScanUtils.deviceId(context)
        // The first signer's certificate, SHA-512 in hex pairs joined by ":" (as
        // AppSignatureVerifier.hashSignature gives it).
        trust = try {
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                .signingInfo?.apkContentsSigners?.firstOrNull()?.let { signature ->
                    MessageDigest.getInstance("SHA-512").digest(signature.toByteArray()).joinToString(":") { "%02x".format(it) }
                }
        } catch (e: Exception) {
            null
        }
        apkHash = try {
            val digest = MessageDigest.getInstance("SHA-256")
            File(context.applicationInfo.sourceDir).inputStream().use { input ->
                val buffer = ByteArray(8192)
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    digest.update(buffer, 0, n)
                }
            }
            digest.digest().joinToString("") { "%02x".format(it) }
        } catch (e: Exception) {
            ""
        }
        debuggable = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        val installer = try {
            context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
        } catch (e: Exception) {
            null
        }
        val firstInstall = try {
            context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
        } catch (e: Exception) {
            0L
        }
        installationDetails = "${installer ?: ""}|$firstInstall"
    }

    val deviceDetails: DevProps
        @JvmName("deviceDetailsValue") get() = DevProps().apply {
            os = AppConstants.osName
            osVersion = Build.VERSION.RELEASE
            osCategory = "A"
            wifiMac = "02:00:00:00:00:00"
            appGenId = "1"
            deviceModel = AppConstants.deviceModel
            deviceId = this@DeviceInfo.deviceId
            trust = this@DeviceInfo.trust
            pbid = ""
        }

    fun deviceDetails(): DevProps = deviceDetails
    fun details(): DevProps = deviceDetails
    fun getDeviceDetails(): DevProps = deviceDetails
    fun requestInfo(): Map<String, String> = Companion.requestInfo()

    companion object {
        @Volatile
        private var current: DeviceInfo? = null

        /** Made on first use from the SDK's application context. */
        val instance: DeviceInfo?
            @JvmName("instanceValue") get() = current ?: synchronized(this) {
                current ?: DeviceInfo(ProtectionController.appContext).also { current = it }
            }

        fun getInstance(): DeviceInfo? = instance

        /** A new id and time for each request, with the customer reference id and session. */
        fun requestInfo(): Map<String, String> = mapOf(
            "requestId" to UUID.randomUUID().toString(),
            "requestTime" to RuleStore.currentDateAndTime(),
            "custRefId" to (PreferenceStore.instance?.getString("", "app_protectt_custRefIdAPI")?.toString() ?: ""),
            "mobileSessionID" to RuleStore.sessionId()
        )

        fun getRequestInfo(): Map<String, String> = requestInfo()

        /** SHA-256 of the app's installed APK ("" when it cannot be read). */
        val hashTrust: String
            get() = instance?.apkHash ?: ""

        /** "Y" for a debuggable (test) build of the app, else "N". */
        val testTrust: String
            get() = if (instance?.debuggable == true) "Y" else "N"
    }
}
