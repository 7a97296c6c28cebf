package app.scan

import android.content.BroadcastReceiver
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.model.Rule
import klo.yui.bnm.NativeInteractor
import android.provider.Settings
import app.logging.SecurityHelper
import com.android.volley.VolleyError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.util.UUID

/** Device facts and the scope the SDK's scans run in. */
object ScanUtils {
    val SCOPE = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The Wi-Fi receiver a rule registered, kept so it can be unregistered. */
    var receiver: BroadcastReceiver? = null

    /** The device's ANDROID_ID, or a new random id where it has none. */
    fun deviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)?.takeIf { it.isNotEmpty() }
            ?: UUID.randomUUID().toString()

    fun readManufacturer(): String = Build.MANUFACTURER ?: ""

    fun isAdbEnabled(): Boolean =
        Settings.Global.getInt(app.config2.AppState.appContext.contentResolver, Settings.Global.ADB_ENABLED, 0) == 1

    const val TAG = "ScanUtils"

    /** The device a finding was made on (RuleStore.extraInfo). */
    fun getDeviceSummary(): String = RuleStore.extraInfo()
    fun getDeviceInfo(context: Context): String = RuleStore.extraInfo()
    fun deviceInfo(): String = RuleStore.extraInfo()

    /**
     * The signing-certificate hashes the SDK trusts for this app, held natively (getGKey), joined
     * by commas; empty when it holds none.
     */
    fun getTrustedSignatures(): String = NativeInteractor.getGKey().joinToString(",")

    /** Where this app's code lives: its APK and its native library folder. */
    fun getContextInfo(context: Context): String =
        "${context.applicationInfo.sourceDir}|${context.applicationInfo.nativeLibraryDir}"

    fun buildContextInfo(context: Context): String = getContextInfo(context)

    /** Where and how this app was installed. */
    fun readInstallInfo(context: Context): InstallInfo {
        val pm = context.packageManager
        val details = ArrayList<Any?>()
        val installer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val source = pm.getInstallSourceInfo(context.packageName)
            details.add(source.initiatingPackageName)
            details.add(source.originatingPackageName)
            source.installingPackageName
        } else {
            @Suppress("DEPRECATION")
            pm.getInstallerPackageName(context.packageName)
        }
        val info = pm.getPackageInfo(context.packageName, 0)
        details.add(info.firstInstallTime)
        details.add(info.lastUpdateTime)
        return InstallInfo(installer, details)
    }

    /** The sideloaded apps holding each SMS or call permission (package to install details). */
    val noConfirmSmsMap: HashMap<String, String> = HashMap()
    val callPhoneMap: HashMap<String, String> = HashMap()
    val broadcastSmsMap: HashMap<String, String> = HashMap()
    private val sendSmsMap: HashMap<String, String> = HashMap()

    fun getSendSmsMap(): HashMap<String, String> = sendSmsMap

    /**
     * The SDK shows its rules over the app's own screens (banners, panels, alerts): the scans keep
     * the lists of what is shown (AdapterHolder) current.
     */
    fun isMonitorMode(): Boolean = true
    fun shouldUseCache(): Boolean = isMonitorMode()

    /** The apps rule 1032/1075 matched (its last run). */
    val matched: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    /** This app itself is never one of the apps a scan reports. */
    fun isExcludedPackage(info: android.content.pm.PackageInfo): Boolean =
        info.packageName == app.config2.AppState.appContext.packageName

    fun submitRuleResult(rule: Rule, detail: String?) = RuleStore.reportDetected(rule, detail)

    /** What the device's active network is, reported when the server's address is missing. */
    val addressInfo: String
        get() {
            val manager = app.config2.AppState.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return manager.getNetworkCapabilities(manager.activeNetwork)?.toString() ?: "no network"
        }

    fun isLocationEnabled(context: Context): Boolean = RuleStore.isLocationEnabled(context)

    /** The packages installed on the device. */
    fun getInstalledPackageNames(context: Context): List<String> =
        app.config.PackageInspector.loadCachedPackages(context).map { it.packageName }

    /** The installed apps that ask to send SMS. */
    fun getSmsKeys(): List<String> =
        app.config.PackageInspector.loadCachedPackages(app.config2.AppState.appContext)
            .filter { it.requestedPermissions?.contains(android.Manifest.permission.SEND_SMS) == true }
            .map { it.packageName }

    /** The apps a rule flagged are reported with it (kept as its add-params). */
    fun isReportingEnabled(): Boolean = hasAddParams()

    /** The app is being closed by a rule (its close alert is up): taps lead nowhere else. */
    fun isProtectionActive(): Boolean = RuleStore.alertShown

    /** Whether an alert of the SDK (with its app list) is on the screen now. */
    fun isScanScreenShown(): Boolean = app.monitor.AdapterHolder.dialog?.isShowing == true

    /** The apps a rule found are kept with it as its add-params. */
    fun hasAddParams(): Boolean = true

    /** Rules 243 and 1101 as they came with the rules (callbackFlag 2). */
    @Volatile
    var rule243: Rule? = null
    @Volatile
    var rule1101: Rule? = null

    /** Where rule results are saved and synced. */
    val ruleRepository: RuleRepository
        get() = RuleRepository

    /** True while USB debugging is off, so the ADB checks have nothing to look at. */
    fun isZentaTorDisabled(): Boolean = !isAdbEnabled()

    /** Root (su or busybox) on the device, and Frida loaded into this process: the kill paths' checks. */
    fun isRootedCheck(): Boolean = RuleStore.isDeviceCompromised(app.config2.AppState.appContext)
    fun isHookedCheck(): Boolean = NativeInteractor.getFridaSoLoadedFlag() != "G"

    /** The installed apps the server's I4C list flagged in the last scan. */
    val flaggedApps: MutableList<app.model.InstalledAppMetaData> = java.util.concurrent.CopyOnWriteArrayList()

    /** Whether the active network is Wi-Fi. */
    fun isWifiConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }

    fun localize(context: Context, key: String): String = RuleStore.resolve(context, key)

    // ---- a finding
    fun reportThreat(rule: Rule, detail: String?) = RuleStore.reportDetected(rule, detail)
    fun reportRuleViolation(rule: Rule, detail: String?) = RuleStore.reportDetected(rule, detail)
    fun saveResult(rule: Rule, detail: String?) = RuleStore.reportDetected(rule, detail)
    fun performRuleAction(rule: Rule, detail: String?) = RuleStore.reportDetected(rule, detail)
    fun reportDetection(rule: Rule, detail: String?) = RuleStore.reportDetected(rule, detail)

    // ---- a clean result
    fun markRulePassed(ruleId: Int, rule: Rule?) = RuleStore.reportPassed(ruleId, rule)
    fun performRule(ruleId: Int, rule: Rule?) = RuleStore.reportPassed(ruleId, rule)
    fun reportRule(ruleId: Int, rule: Rule?) = RuleStore.reportPassed(ruleId, rule)
    fun clearRuleResult(ruleId: Int, rule: Rule?) = RuleStore.reportPassed(ruleId, rule)

    /** Now, as the SDK stamps its results. */
    fun currentTimestamp(): String = RuleStore.currentDateAndTime()

    /** The app's string resource of this name, else the name itself. */
    fun resolveString(context: Context, name: String): String {
        val id = context.resources.getIdentifier(name, "string", context.packageName)
        return if (id != 0) context.getString(id) else name
    }

    /** The device's verified-boot state (ro.boot.verifiedbootstate), sent with the handshake. */
    fun getVbsFlag(): String = try {
        Class.forName("android.os.SystemProperties").getMethod("get", String::class.java)
            .invoke(null, "ro.boot.verifiedbootstate") as String
    } catch (e: Exception) {
        ""
    }

    /** Runs the retry of a failed server call (the caller's counter bounds the retries). */
    fun retryOnError(retry: () -> Unit, error: VolleyError) {
        SecurityHelper.log("AppProtecttInteractor", "retry after $error")
        retry()
    }

    fun runWithRetry(retry: () -> Unit, error: VolleyError) = retryOnError(retry, error)

    /** Notes the device-verdict state the handshake gave (2: no verdict). */
    @Volatile
    var verdictStatus = 0

    fun reportVerdictStatus(status: Int) {
        verdictStatus = status
    }
}
