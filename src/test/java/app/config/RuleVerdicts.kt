package app.config

import J5.AppBlackListingUtils
import android.app.Application
import android.os.Looper
import app.config2.AppProtectLauncher
import app.config2.AppState
import app.model.AddParamRule
import app.model.ChannelInfo
import app.model.Rule
import app.monitor.AdapterHolder
import app.monitor.ProbeSource
import app.prefs.store.VulnerabilityPrefs
import app.scan.RuleRegistry
import app.scan.RuleStore
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper until [condition] holds (ten seconds at most): the dispatch tests' wait. */
fun awaitTrue(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (condition()) return
        Thread.sleep(20)
    }
    throw AssertionError("timed out")
}

/**
 * A rule as the dispatch tests hand it in: [action] on "rule <id>" (callback 2), the check named
 * by [method], and [listed] as its add-params (none given: no list).
 */
fun alertRule(id: Int, vararg listed: String, action: String = "ALERT", method: String? = null) = Rule().apply {
    ruleid = id; ruleaction = action; callbackFlag = 2; title = "rule $id"; msg = "message $id"
    recommendation = "recommendation $id"; redirecturl = ""; forceCloseTime = "0"; methodname = method
    if (listed.isNotEmpty()) addparmsList = listed.map { AddParamRule().apply { addpar1 = it } }
}

/** The verdict saved for rule [id], as the results sync reads it. */
fun saved(id: Int): Rule? = VulnerabilityPrefs.instance.value.getRules().firstOrNull { it.ruleid == id }

/**
 * Starts the security library afresh as the app does (setup, client info, initialize), after
 * clearing what an earlier test's start left, with [settings] for its native layer on top of the
 * rule actions' names; returns once its session id is there.
 */
fun startSdk(app: Application, settings: Map<String, String> = emptyMap()) {
    (mapOf("str36" to "BANNER", "str37" to "PANEL", "str307" to "CLOSE", "str308" to "ALERT", "str38" to "TRACK") + settings)
        .forEach { (k, v) -> System.setProperty("securitysdk.$k", v) }
    AppState.instance = null
    AppState.initStarted = false
    AppState.packageSignature = null
    PreferenceStore.instance = null
    ProbeSource.instance = null
    LifecycleObserver.resumedFlag = false
    AppState.ignoredCodes.clear()
    // no rules in force but the ones each test hands in
    AppState.rules = emptyList()
    RuleRegistry.setupStatus = "NOT_YET_START"
    RuleRegistry.callbackTwoRules.clear()
    AppState.callbackFourRules.clear()
    AppState.callbackFiveRules.clear()
    RuleStore.scheduledRules.clear()
    PackageInspector.cachedPackages = null
    AppBlackListingUtils.packageMap = null
    AdapterHolder.dialog = null
    RuleStore.alertShown = false
    AppProtectLauncher.setup(app)
    AppProtectLauncher.setClientInfo(ChannelInfo().apply { packageName = app.packageName; channelLicenseKey = "" })
    AppProtectLauncher(app).initialize("SplashScreen", 0, 0, 0, "release", 1, "nonprod", "2026-09-08 15:32:36")
    awaitTrue { AppState.instance != null && RuleStore.sessionId().isNotEmpty() && ProbeSource.instance != null }
}
