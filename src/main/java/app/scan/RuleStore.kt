package app.scan

import android.content.BroadcastReceiver
import android.content.Context
import app.config.AppConstants
import app.config2.AppState
import app.logging.SecurityHelper
import app.model.DisplayRule
import klo.yui.bnm.NativeInteractor
import app.protect.interactor.cachedB3UploadLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.prefs.store.BlackListPrefsHolder
import app.config.PreferenceStore
import app.config2.AppProtectLauncher
import app.model.Rule
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** The SDK's rule verdicts and the state around them. */
object RuleStore {
    /** The Wi-Fi state receiver a rule registered, kept so it can be unregistered. */
    var stateReceiver: BroadcastReceiver? = null

    /** Rules parked under their id until a trigger runs them again. */
    val scheduledRules: MutableMap<Int, Rule> = ConcurrentHashMap()

    /** Rules found unsafe in this session, by id. */
    val detectedRules: MutableMap<Int, Rule> = ConcurrentHashMap()

    fun generateSessionId(): String? = UUID.randomUUID().toString()

    /** The session id stored by the start path. */
    fun sessionId(): String =
        PreferenceStore.instance?.getString("", "app_protectt_uniqueMobileSessionID")?.toString() ?: ""

    fun currentDateAndTime(): String = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(Date())

    /** Scans run while the app shows an activity. */
    fun isScanAvailable(): Boolean = AppProtectLauncher.getCurrentActivity() != null

    fun scheduleRule(ruleId: Int, rule: Rule) {
        scheduledRules[ruleId] = rule
    }

    /** init.svc.adbd, sys.usb.config and service.adb.tcp.port of this device. */
    fun readUsbConfig(): Triple<String, String, String> =
        Triple(systemProperty("init.svc.adbd"), systemProperty("sys.usb.config"), systemProperty("service.adb.tcp.port"))


    // ---- rule results: a finding and a clean result, under the many names the checks use

    private const val TAG = "RuleStore"

    /** Set once an alert of the close action is shown: no other alert follows it. */
    @Volatile
    var alertShown = false

    fun threatDateAndTime(): String = currentDateAndTime()
    fun getCurrentDateTime(): String = currentDateAndTime()

    fun usbInfo(): Triple<String, String, String> = readUsbConfig()

    /**
     * A text the SDK holds natively by name (for example the status of a finding): the app's string
     * resource of that name when it has one, else the name itself.
     */
    fun resolve(context: Context, key: String): String {
        val id = context.resources.getIdentifier(key, "string", context.packageName)
        return if (id != 0) context.getString(id) else key
    }

    fun resolveText(context: Context, key: String): String = resolve(context, key)
    fun describe(context: Context, key: String): String = resolve(context, key)

    /**
     * Records the rule as found unsafe with what was found ([detail]), in this session, now; saves
     * it and syncs it (RuleRepository) and shows it on the current activity as its action says. A
     * rule of the silent action is recorded and synced but not shown.
     */
    fun reportDetected(rule: Rule, detail: String?) {
        try {
            rule.result = detail
            rule.postStatus = "N"
            rule.mobileSessionID = sessionId()
            rule.threatDateAndTime = currentDateAndTime()
            rule.threatDetectedFlag = PreferenceStore.instance?.threatDetectedFlag
            detectedRules[rule.ruleid] = rule
            RuleRepository.submit(rule)
            val displayRule = DisplayRule(
                rule.ruleid, rule.title, resolveText(AppState.getAppContext(), NativeInteractor.str9()), rule.msg,
                rule.ruleaction, if (AppConstants.resultRuleIds.contains(rule.ruleid)) rule.result else null,
                rule.shortdescription, rule.recommendation, rule.redirecturl, rule.forceCloseTime,
                rule.clearDataFlag, null, rule.ruleMessage
            )
            if (rule.ruleaction == AppConstants.trackOnlyAction) {
                if (rule.ruleid !in AppState.trackedCodes) AppState.trackedCodes.add(rule.ruleid)
                GlobalScope.launch(Dispatchers.IO) { DisplayRule(rule.ruleid, "UNSAFE", rule.title).cachedB3UploadLambda() }
            } else {
                AppState.instance?.notifyResult(displayRule)
            }
        } catch (e: Exception) {
            SecurityHelper.log(TAG, "reportDetected ${rule.ruleid}: $e", e)
        }
    }

    /**
     * Records the rule (given, or looked up by [ruleId] among the rules in force) as clean: no
     * finding, in this session, now; saves and syncs it and counts it safe in the probe cycle.
     */
    fun reportPassed(ruleId: Int, rule: Rule?) {
        try {
            val passed = rule ?: ActivityHolder.findRule(ruleId) ?: return
            passed.result = ""
            passed.postStatus = "N"
            passed.mobileSessionID = sessionId()
            passed.threatDateAndTime = currentDateAndTime()
            passed.threatDetectedFlag = PreferenceStore.instance?.threatDetectedFlag
            detectedRules.remove(passed.ruleid)
            RuleRepository.submit(passed)
            GlobalScope.launch(Dispatchers.IO) { DisplayRule(passed.ruleid, "SAFE", passed.title).cachedB3UploadLambda() }
        } catch (e: Exception) {
            SecurityHelper.log(TAG, "reportPassed $ruleId: $e", e)
        }
    }

    // ---- the names the checks report a finding under
    fun reportHit(rule: Rule, detail: String?) = reportDetected(rule, detail)
    fun reportFailure(rule: Rule, detail: String?) = reportDetected(rule, detail)
    fun report(rule: Rule, detail: String?) = reportDetected(rule, detail)
    fun flagRule(rule: Rule, detail: String?) = reportDetected(rule, detail)
    fun markRule(rule: Rule, detail: String?) = reportDetected(rule, detail)
    fun recordInfo(rule: Rule, detail: String?) = reportDetected(rule, detail)
    fun recordDetail(rule: Rule, detail: String?) = reportDetected(rule, detail)
    fun saveDetails(rule: Rule, detail: String?) = reportDetected(rule, detail)
    fun saveMatches(rule: Rule, detail: String?) = reportDetected(rule, detail)
    fun saveMatched(rule: Rule, detail: String?) = reportDetected(rule, detail)
    fun reportViolation(rule: Rule, detail: String?) = reportDetected(rule, detail)
    fun reportUnsafe(rule: Rule, detail: String?) = reportDetected(rule, detail)
    fun reportFindings(rule: Rule, detail: String?) = reportDetected(rule, detail)
    fun reportDetection(rule: Rule, detail: String?) = reportDetected(rule, detail)
    fun onAppsFlagged(rule: Rule, detail: String?) = reportDetected(rule, detail)
    fun saveFlaggedApps(rule: Rule, detail: String?) = reportDetected(rule, detail)
    fun applySecurity(rule: Rule, detail: String?) = reportDetected(rule, detail)
    fun reportStatus(rule: Rule, detail: String?) = reportDetected(rule, detail)
    fun reportTouch(rule: Rule, detail: String?) = reportDetected(rule, detail)
    fun saveRuleJson(rule: Rule, detail: String?) = reportDetected(rule, detail)
    fun reportRule(rule: Rule, detail: String?) = reportDetected(rule, detail)

    // ---- the names the checks report a clean result under
    fun report(ruleId: Int, rule: Rule?) = reportPassed(ruleId, rule)
    fun reportPass(ruleId: Int, rule: Rule?) = reportPassed(ruleId, rule)
    fun markRulePassed(ruleId: Int, rule: Rule?) = reportPassed(ruleId, rule)
    fun markPassed(ruleId: Int, rule: Rule?) = reportPassed(ruleId, rule)
    fun markRuleSafe(ruleId: Int, rule: Rule?) = reportPassed(ruleId, rule)
    fun removeRule(ruleId: Int, rule: Rule?) = reportPassed(ruleId, rule)
    fun storeRule(ruleId: Int, rule: Rule?) = reportPassed(ruleId, rule)
    fun store(ruleId: Int, rule: Rule?) = reportPassed(ruleId, rule)
    fun recordRule(ruleId: Int, rule: Rule?) = reportPassed(ruleId, rule)
    fun record(ruleId: Int, rule: Rule?) = reportPassed(ruleId, rule)
    fun reportClean(ruleId: Int, rule: Rule?) = reportPassed(ruleId, rule)
    fun clearRule(ruleId: Int, rule: Rule?) = reportPassed(ruleId, rule)
    fun saveRule(ruleId: Int, rule: Rule?) = reportPassed(ruleId, rule)
    fun updateRule(ruleId: Int, rule: Rule?) = reportPassed(ruleId, rule)
    fun onNoAppsFlagged(ruleId: Int, rule: Rule?) = reportPassed(ruleId, rule)
    fun dispatch(ruleId: Int, rule: Rule?) = reportPassed(ruleId, rule)
    fun showMessage(ruleId: Int, rule: Rule?) = reportPassed(ruleId, rule)
    fun reportSafe(ruleId: Int, rule: Rule?) = reportPassed(ruleId, rule)
    fun reportRule(ruleId: Int, rule: Rule?) = reportPassed(ruleId, rule)

    /**
     * Shows the rule's alert on the current activity (the rules found before an activity was
     * there are shown on the next one).
     */
    fun displayAlert(displayRule: DisplayRule, rule: Rule) {
        val activity = AppProtectLauncher.getCurrentActivity() ?: return
        activity.runOnUiThread { app.monitor.AdapterHolder.instance?.showRuleDialog(displayRule) }
    }

    /** The device a finding was made on: maker, model, Android level and build. */
    fun extraInfo(): String =
        "${android.os.Build.MANUFACTURER}|${android.os.Build.MODEL}|${android.os.Build.VERSION.SDK_INT}|${android.os.Build.FINGERPRINT}"

    fun resultInfo(): String = extraInfo()
    fun getResultInfo(): String = extraInfo()
    fun getSuccessInfo(): String = extraInfo()

    /** The apps each rule found, kept as the rule's add-params. */
    val addParams: MutableMap<Int, List<String>> = ConcurrentHashMap()

    fun saveAddParams(ruleId: Int, packages: List<String>) {
        addParams[ruleId] = packages
    }

    /** The apps a harmful-app rule flagged are kept as its add-params. */
    fun reportFlaggedApps(ruleId: Int, packages: List<String>) = saveAddParams(ruleId, ArrayList(packages))

    /** Where an app found is installed (its APK) goes with it in the rule's result. */
    fun isAddressEnabled(): Boolean = true

    fun getAddressInfo(context: Context, packageName: String): String? = try {
        context.packageManager.getApplicationInfo(packageName, 0).sourceDir
    } catch (e: Exception) {
        null
    }

    fun isSystemApp(info: android.content.pm.PackageInfo): Boolean =
        (info.applicationInfo?.flags ?: 0) and android.content.pm.ApplicationInfo.FLAG_SYSTEM != 0

    fun isLocationEnabled(context: Context): Boolean =
        (context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager).isLocationEnabled

    fun isWifiConnected(context: Context): Boolean = ScanUtils.isWifiConnected(context)

    /** The address check needs a network (the server reported the address over it). */
    fun canRunNetworkCheck(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        return manager.activeNetwork != null
    }

    /** Whether the device shows root (su or busybox at the system paths) or a debugger is attached. */
    fun isDeviceCompromised(context: Context): Boolean =
        NativeInteractor.getBSu().isNotEmpty() || NativeInteractor.getBB().isNotEmpty()

    fun isDebuggerAttached(context: Context): Boolean = android.os.Debug.isDebuggerConnected()

    /** The note the kill paths leave before closing the app: kept as the start's flow trace. */
    fun update(note: String) {
        app.config2.AppState.flowTrace = note
    }

    /** The label of an installed app, or the package name when it has none here. */
    fun getAppName(context: Context, packageName: String): String = try {
        val pm = context.packageManager
        pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString()
    } catch (e: Exception) {
        packageName
    }

    private fun systemProperty(name: String): String = try {
        Class.forName("android.os.SystemProperties").getMethod("get", String::class.java).invoke(null, name) as String
    } catch (e: Exception) {
        ""
    }

    // ---- the server calls

    @JvmStatic
    fun getInstance(): RuleStore = this

    /** A token call (AuthTokenJob) is under way; the other names are its callers'. */
    @Volatile
    var isTokenRefreshing = false
    var skipRetry: Boolean by this::isTokenRefreshing
    var authInProgress: Boolean by this::isTokenRefreshing
    var isAuthRetryDisabled: Boolean by this::isTokenRefreshing
    var isReady: Boolean by this::isTokenRefreshing

    /** The time mark the start trace (AppState.flowTrace) gives each step. */
    fun traceStamp(): String = SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(Date())

    /** The mobile session the handshake reports. */
    fun mobileSessionDetails(): String = sessionId()

    /** Records why the SDK went offline, in place of the online marks the handshake sets. */
    fun recordMessage(message: String) {
        PreferenceStore.instance?.put("offline", "app_protectt_threatDetectedFlag")
        PreferenceStore.instance?.put(message, "app_protectt_threatDetectedReasion")
    }

    /**
     * Whether the stored, encrypted expiry date (dd-MM-yyyy HH:mm:ss) has passed; a missing or
     * unreadable one counts as passed.
     */
    fun isExpired(encryptedDate: String): Boolean {
        val holder = BlackListPrefsHolder.instance.value
        val date = holder.cryptoHelper.decrypt(encryptedDate, holder.secretKey())
        val expiry = try {
            SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).parse(date)
        } catch (e: Exception) {
            null
        }
        return expiry == null || expiry.before(Date())
    }

    /** The four values of a pinned-stack report: device id, session id, status, time. */
    fun getPrimaryKey(context: Context): String =
        PreferenceStore.instance?.getString("", "app_protectt_d_id")?.toString() ?: ""

    fun getSecondaryKey(context: Context): String = sessionId()

    fun getStatusCode(context: Context): Int = AppState.statusCode

    fun getTimestamp(context: Context): String = currentDateAndTime()
}
