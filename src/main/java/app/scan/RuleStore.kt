package app.scan

import android.content.BroadcastReceiver
import android.content.Context
import app.config2.AppState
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

    /** Records the rule as detected with the given detail, in this session, now. */
    fun reportDetected(rule: Rule, detail: String) {
        rule.result = detail
        rule.mobileSessionID = sessionId()
        rule.threatDateAndTime = currentDateAndTime()
        rule.threatDetectedFlag = "Y"
        detectedRules[rule.ruleid] = rule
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
