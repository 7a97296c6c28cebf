package app.scan

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Build
import android.provider.Settings
import app.config.ActivityLogger
import app.config2.AppState
import app.logging.SecurityHelper
import app.model.Rule
import app.monitor.AdapterHolder
import security.ipc.IsolatedService

/*
 * The members the check classes of app.scan call on the SDK's shared holders (ScanUtils, ScanCore,
 * RuleStore, AppState, ActivityLogger, AdapterHolder, RuleRepository, ActivityHolder). They are
 * written here as extensions so that a member of the same name on the holder itself wins.
 */

/** Stores that install apps the SDK trusts: an app installed by one of them is safe. */
private val trustedInstallers = setOf("com.android.vending", "com.google.android.feedback")

/** A system property of this device, "" when it has none. */
fun ScanUtils.getSystemProperty(name: String): String = try {
    Class.forName("android.os.SystemProperties").getMethod("get", String::class.java).invoke(null, name) as String
} catch (e: Exception) {
    ""
}

fun ScanCore.getSystemProp(name: String): String = ScanUtils.getSystemProperty(name)

/** The value of the system property a check names (the names are held natively). */
fun ScanUtils.formatInfo(name: String): String = getSystemProperty(name)

/** Runs a rule's check body. */
suspend fun ScanUtils.runOnRule(rule: Rule, block: suspend () -> Unit) {
    block()
}

/** Starts a rule's scan (for the Magisk rule: binds the isolated service that looks). */
fun ScanUtils.startScan(rule: Rule, start: () -> Unit) {
    SecurityHelper.log(ScanUtils.TAG, "scan of rule ${rule.ruleid}")
    start()
}

/** The device's ANDROID_ID ("" where it has none). */
fun ScanUtils.androidId(context: Context): String =
    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

fun ScanUtils.currentDateAndTime(): String = RuleStore.currentDateAndTime()

/**
 * Whether an installed app is safe: a system app, or one installed by a store the SDK trusts.
 * The answer is "SAFE", else where the app came from ("SIDELOADED" or its installer).
 */
fun RuleStore.getAppSafety(packageName: String): String = try {
    val pm = AppState.appContext.packageManager
    val info = pm.getApplicationInfo(packageName, 0)
    val installer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        pm.getInstallSourceInfo(packageName).installingPackageName
    } else {
        @Suppress("DEPRECATION")
        pm.getInstallerPackageName(packageName)
    }
    when {
        info.flags and ApplicationInfo.FLAG_SYSTEM != 0 -> "SAFE"
        installer != null && installer in trustedInstallers -> "SAFE"
        installer.isNullOrEmpty() -> "SIDELOADED"
        else -> installer
    }
} catch (e: Exception) {
    "SIDELOADED"
}

fun ScanUtils.getAppSafetyStatus(packageName: String): String = RuleStore.getAppSafety(packageName)

fun ScanUtils.isPackageSafe(info: PackageInfo): Boolean = RuleStore.getAppSafety(info.packageName) == "SAFE"

fun ScanUtils.reportFlaggedApps(ruleId: Int, packages: List<String>) = RuleStore.reportFlaggedApps(ruleId, packages)

/** The apps a rule found, kept as its add-params. */
fun RuleStore.reportFindings(ruleId: Int, apps: List<*>) = saveAddParams(ruleId, apps.map { it.toString() })

/** USB debugging is off. */
fun RuleStore.isAdbSafe(context: Context): Boolean =
    Settings.Global.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0) == 0

/**
 * Whether the installed version is not lower than the expected one (dot-separated numbers, any
 * other characters ignored; missing parts count as 0).
 */
fun RuleStore.isVersionMatch(current: String, expected: String): Boolean {
    fun parts(v: String) = v.split('.').map { part -> part.filter { it.isDigit() }.toIntOrNull() ?: 0 }
    val a = parts(current)
    val b = parts(expected)
    for (i in 0 until maxOf(a.size, b.size)) {
        val x = a.getOrElse(i) { 0 }
        val y = b.getOrElse(i) { 0 }
        if (x != y) return x > y
    }
    return true
}

/** The reports of the admin-app rule waiting to go out (one JSON map of apps each). */
val ScanUtils.pendingReports: MutableList<String> get() = ScanSupportState.pendingReports

/** Whether an SDK alert with its app list is up, so a clean result must also empty it. */
fun ScanUtils.isPendingScan(): Boolean = isScanScreenShown()

/** The reports of the accessibility rule (one JSON map of apps each). */
val ScanCore.accessibilityReports: MutableList<String> get() = ScanSupportState.accessibilityReports

fun ScanCore.isAppReportEnabled(): Boolean = ScanUtils.isReportingEnabled()

fun ScanCore.isAlertShowing(): Boolean = ScanUtils.isScanScreenShown()

/** A rule of the close action blocks the accessibility services it finds. */
fun ScanCore.isBlockingRule(rule: Rule): Boolean = rule.ruleaction == klo.yui.bnm.NativeInteractor.str307()

/** How this app was installed, as the installer rule reports it. */
class InstallMode(val label: String)

fun ScanCore.getInstallInfo(context: Context): InstallMode =
    InstallMode(ScanUtils.readInstallInfo(context).installDetails.joinToString(","))

/** The isolated service of the Magisk rule, once bound, and its connection. */
var ScanUtils.isolatedService: IsolatedService?
    get() = ScanSupportState.isolatedService
    set(value) {
        ScanSupportState.isolatedService = value
    }

val ScanUtils.serviceConnection: ServiceConnection get() = ScanSupportState.serviceConnection

/** Whether a package is installed on this device. */
fun AppState.Companion.isModuleInstalled(context: Context, packageName: String): Boolean = try {
    context.packageManager.getPackageInfo(packageName, 0)
    true
} catch (e: Exception) {
    false
}

/** The key the debug checks hand to the native layer: this app's signing-certificate hash. */
val AppState.Companion.sessionKey: String? get() = packageSignature

/** What the native debug probe found (set by it; nothing found until then). */
var AppState.Companion.debugDetected: Boolean
    get() = ScanSupportState.debugDetected
    set(value) {
        ScanSupportState.debugDetected = value
    }

var AppState.Companion.debugDetails: Any?
    get() = ScanSupportState.debugDetails
    set(value) {
        ScanSupportState.debugDetails = value
    }

fun RuleRepository.findRuleById(ruleId: Int): Rule? = findRule(ruleId)
fun RuleRepository.ruleById(ruleId: Int): Rule? = findRule(ruleId)

/** The native log's context: set once, before the first native debug call. */
val ActivityLogger.logContext: Context? get() = initialized
fun ActivityLogger.setContext(context: Context) = attach(context)
fun ActivityLogger.init(context: Context) = attach(context)
fun ActivityLogger.getInstance(): ActivityLogger? = if (initialized != null) this else null

/** An accessibility action the SDK's dialog did not let through (no focus first). */
fun ActivityHolder.onBlockedAction(dialog: AlertDialog) {
    SecurityHelper.log("ActivityHolder", "blocked an accessibility action on ${dialog.window?.attributes?.title}")
}

/** The list of apps the SDK's alert shows, and the view shown in place of the card once it empties. */
val AdapterHolder.appListAdapter: J5.AppListAdapter? get() = adapter
val AdapterHolder.anr: J5.AppListAdapter? get() = adapter
val AdapterHolder.fabView: android.view.View? get() = placeholderView
val AdapterHolder.fallbackView: android.view.View? get() = placeholderView

internal object ScanSupportState {
    val pendingReports: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()
    val accessibilityReports: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()
    @Volatile
    var isolatedService: IsolatedService? = null
    val serviceConnection: ServiceConnection by lazy { ScanServiceConnection() }
    @Volatile
    var debugDetected = false
    @Volatile
    var debugDetails: Any? = null
    @Volatile
    var attemptCount = 0
    val unsecuredPackages: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()
    @Volatile
    var currentRule: Rule? = null
    @Volatile
    var suppressed = false
    val kePattern = Regex("[A-Za-z0-9]KSU|KSU[A-Za-z0-9]")
}

/**
 * A kernel version naming "KSU" inside a longer word (a vendor's build tag) is not a KernelSU
 * kernel.
 */
val ScanCore.KE_PATTERN: Regex get() = ScanSupportState.kePattern

/** The ROM property check runs where the device's shell has getprop. */
fun ScanCore.isRomCheckEnabled(): Boolean = app.config.ShellCommand.execute("command -v getprop", true).isNotEmpty()

/** Every device's ROM is checked. */
fun ScanCore.isRomCheckRequired(): Boolean = true

/** The lines "[key]: [value]" that getprop prints, as a map. */
fun ScanCore.parseProperties(raw: String): Map<String, String> {
    val properties = LinkedHashMap<String, String>()
    val line = Regex("""^\[([^\]]*)]\s*:\s*\[(.*)]\s*$""")
    for (text in raw.lines()) {
        val match = line.find(text.trim()) ?: continue
        properties[match.groupValues[1]] = match.groupValues[2]
    }
    return properties
}

/** Milliseconds this device takes to hash [input] (SHA-256) 100 times: the timing benchmark. */
fun ScanUtils.measure(input: String): Long {
    val bytes = input.toByteArray()
    val digest = java.security.MessageDigest.getInstance("SHA-256")
    val start = System.nanoTime()
    repeat(100) { digest.update(bytes); digest.digest() }
    return (System.nanoTime() - start) / 1_000_000
}

fun ScanUtils.getResultDetails(): String = RuleStore.getResultInfo()

/** Whether the accessibility rule blocks what it finds (kept for the SDK's dialogs). */
fun app.config.PreferenceStore.setBlockingEnabled(enabled: Boolean) = put(enabled, "app_protectt_blockingEnabled")

val AppState.Companion.excludedRuleIds: MutableList<Int> get() = excludedCodes

/** The running start, which the ADB check holds while it looks. */
val AppState.Companion.protection: AppState? get() = instance

/** Whether the device reports its verified-boot state (ro.boot.verifiedbootstate). */
fun ScanUtils.isBootVerified(rule: Rule): Boolean = getSystemProperty("ro.boot.verifiedbootstate").isNotEmpty()

/** Whether the reported verified-boot state is other than green (a verified, locked boot). */
fun ScanUtils.checkBootVerify(): Boolean = getSystemProperty("ro.boot.verifiedbootstate") != "green"

/** The status URL whose verification found its answer redirected (the URL the check reports). */
fun ScanUtils.fetchUrlBypass(): String = klo.yui.bnm.NativeInteractor.getBaseUrl() + "statuscheck"

/** How many times the screen-capture guard was put on the activity's window. */
var ScanUtils.attemptCount: Int
    get() = ScanSupportState.attemptCount
    set(value) {
        ScanSupportState.attemptCount = value
    }

/** Guards the activity's window against screenshots and screen recording (FLAG_SECURE). */
fun ScanUtils.prepareScan(activity: android.app.Activity) {
    activity.window.setFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE, android.view.WindowManager.LayoutParams.FLAG_SECURE)
}

/** The installed apps the known-unsecured-apps check found (its last run). */
val ScanCore.unsecuredPackages: MutableList<String> get() = ScanSupportState.unsecuredPackages

fun ScanCore.shouldSaveDetectedApps(): Boolean = ScanUtils.isReportingEnabled()

fun ScanCore.isScanViewActive(): Boolean = ScanUtils.isScanScreenShown()

fun RuleStore.saveDetectedPackages(ruleId: Int, packages: List<String>) = saveAddParams(ruleId, ArrayList(packages))

/** The package names an app-list adapter shows. */
val J5.AppListAdapter.packages: MutableList<String> get() = items

val ActivityHolder.appListAdapter: J5.AppListAdapter? get() = adapter

val AdapterHolder.statusView: android.view.View? get() = placeholderView

/** The rule the tapjacking touch filter reports (the rule in force on the screen it watches). */
var app.config2.ProtectionController.currentRule: Rule?
    get() = ScanSupportState.currentRule
    set(value) {
        ScanSupportState.currentRule = value
    }

val app.config2.ProtectionController.excludedCodes: MutableList<Int> get() = AppState.excludedCodes

/** The codes of the rules of the silent (track-only) action: recorded, not shown. */
val app.config2.ProtectionController.silentCodes: MutableList<Int> get() = AppState.trackedCodes

val app.config2.ProtectionController.instance: AppState? get() = AppState.instance

/** Where rule results are saved and synced. */
val RuleStore.dataHelper: RuleRepository get() = RuleRepository

/** The server asked for no messages (skipMessage in its rules answer): no stored alert is shown. */
fun ScanUtils.shouldSkipAlerts(): Boolean = AppState.skipMessage

/** Whether the SDK's alerts are held back on the current screen; cleared before one is shown. */
var ActivityHolder.suppressed: Boolean
    get() = ScanSupportState.suppressed
    set(value) {
        ScanSupportState.suppressed = value
    }

/** The key attestation's result (AppState.attestationResult), under the name the /data/local/tmp check reads. */
val AppState.Companion.attestationResponse: app.model.AttestationResult? get() = attestationResult

/** The /data/local/tmp check runs where the device's shell has stat. */
fun ScanCore.shouldRunShellCheck(): Boolean = app.config.ShellCommand.execute("command -v stat", true).isNotEmpty()

/** What the key attestation found, joined by commas ("" when nothing). */
internal fun app.attest.AttestationHelper.Companion.getFindings(): String = findings.joinToString(",")
