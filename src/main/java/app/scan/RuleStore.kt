package app.scan

import android.content.BroadcastReceiver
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
}
