package app.config2

import android.content.Context
import android.content.Intent
import app.logging.SecurityHelper
import app.model.AppHashes
import app.model.AttestationResult
import app.model.ChannelInfo
import app.rules.AppBlackListHelper
import klo.yui.bnm.LoggingService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import android.app.Activity
import android.app.AlertDialog
import app.config.LifecycleObserver
import app.config.ProtectScope
import app.model.DisplayRule
import app.model.Rule
import app.monitor.AdapterHolder
import app.protect.interactor.CachedB2Coroutine
import app.protect.interactor.RuleDispatchCoroutine
import app.scan.ActivityHolder
import app.scan.RuleRepository
import app.scan.RuleRegistry
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The SDK's interactor: the state of one start (context, channel details, session, flags) and the
 * work the start path runs on it (initializeLambda and what it launches).
 */
class AppState(val context: Context) {

    companion object {
        private const val TAG = "AppProtecttInteractor"

        @JvmField
        var instance: AppState? = null

        /** The started interactor under the names the SELinux and time checks test before running. */
        val config: AppState? get() = instance
        val mState: AppState? get() = instance
        val pendingConfig: AppState? get() = instance

        /** Set by the first initialize; reset when that init fails so the next try repeats it. */
        @Volatile
        var initStarted = false

        private var appContextValue: Context? = null

        /** The application context of the running start (set by setup and initialize). */
        var appContext: Context
            @JvmName("appContextValue") get() = appContextValue
                ?: throw UninitializedPropertyAccessException("the SDK has not been set up")
            set(value) {
                appContextValue = value
            }

        fun getAppContext(): Context = appContext

        var channelInfo: ChannelInfo? = null

        /** Protection runs unless turned off. */
        var protectionEnabled = true

        /** Persisted app details are read back through [blackListHelper] (set by ApiHandler). */
        var persistenceEnabled = true
        var blackListHelper: AppBlackListHelper? = null
        var appInfoList: List<AppHashes>? = null

        /** The server session, set by a successful handshake. */
        var sessionToken: String? = null
        var statusCode = 0

        /** The settings initialize() was given. */
        var launcherScreen = ""
        var alertLayout = 0
        var alertIcon = 0
        var screenFlag = 0
        var alertFlag = 0
        var environment = ""
        var timeStamp = ""

        /** This app's signing-certificate hash, taken by IntegrityBaseline. */
        var packageSignature: String? = null

        // ---- rule dispatch: the per-activity rule groups, the codes found and how they are shown

        /** The rules with callbackFlag 4 and 5; they run on the app's activities like flag 2. */
        val callbackFourRules: MutableList<Rule> = CopyOnWriteArrayList()
        val callbackFiveRules: MutableList<Rule> = CopyOnWriteArrayList()
        val flag4Rules: MutableList<Rule>
            get() = callbackFourRules
        val flag5Rules: MutableList<Rule>
            get() = callbackFiveRules

        /** The Frida rules (250, 1111) repeat their check while these are set. */
        @Volatile
        var repeatFridaScan = false
        @Volatile
        var repeatFridaCheck = false

        /** Rule 242 compares the native address itself instead of waiting for it (AddressCheckRun). */
        var useNativeAddressCheck = false

        /** A rule waiting for the APK-files scan that runs without one (rule 225). */
        @Volatile
        var pendingRule: Rule? = null

        /** Resumes are not handled while set. */
        @Volatile
        var skipResume = false

        /** Set until the scans of the received rules have been started. */
        @Volatile
        var scanPending = true

        /** The codes of the rules found unsafe in this session. */
        val activeCodes: MutableList<Int> = CopyOnWriteArrayList()

        /** The codes the user chose to ignore: they are not shown again in this session. */
        val ignoredCodes: MutableList<Int> = CopyOnWriteArrayList()
        val excludedCodes: MutableList<Int>
            get() = ignoredCodes
        val exemptCodes: MutableList<Int>
            get() = ignoredCodes

        /** The codes of silent (track-only) rules already recorded. */
        val trackedCodes: MutableList<Int> = CopyOnWriteArrayList()
        val pendingCodes: MutableList<Int>
            get() = trackedCodes

        /** The SDK errors shown so far (codes -8, -9). */
        val displayRules: MutableList<DisplayRule> = mutableListOf()

        /** The rules in force, in the order they were applied. */
        @Volatile
        var rules: List<Rule> = emptyList()

        val isRuleCacheEnabled: Boolean
            get() = persistenceEnabled
        val ruleCache: AppBlackListHelper?
            get() = blackListHelper

        /** The task rule 215 prepares before its scan: the blacklist helper. */
        fun getActiveTask(): Any? = blackListHelper

        /** The holder of the permission rules' app lists. */
        fun getScanner(): ActivityHolder? = ActivityHolder

        /** The running start, for the rules that need one. */
        fun getCurrentState(): AppState? = instance

        /** The received rules have been sorted into their groups. */
        fun isReady(): Boolean = RuleRegistry.setupStatus == "DONE"

        /** The rule repository (saves and syncs results) and the holder of the rules in force. */
        val ruleRepository: RuleRepository?
            get() = RuleRepository
        val activityHolder: ActivityHolder?
            get() = ActivityHolder

        var controller: ProtectionController? = null
        val protectionController: ProtectionController
            @JvmName("protectionControllerValue") get() = ProtectionController

        /** The last key attestation outcome. */
        var attestationResult: AttestationResult? = null
        val attestation: AttestationResult?
            get() = attestationResult

        fun getProtectionController(): ProtectionController = ProtectionController

        /** Makes the state the current one, with its controller. */
        fun prepare(state: AppState) {
            instance = state
            controller = ProtectionController
        }
    }

    /** Runs the task on a background thread, or here when [async] is false. */
    fun runAfterInit(async: Boolean, task: Runnable) {
        if (async) {
            GlobalScope.launch(Dispatchers.IO) { task.run() }
        } else {
            task.run()
        }
    }

    /** Starts the SDK's background service, which keeps the activity tracking going. */
    fun startServices() {
        try {
            context.startService(Intent(context, LoggingService::class.java))
        } catch (e: Exception) {
            SecurityHelper.log(TAG, "startServices: $e")
        }
    }

    /**
     * The app came to the foreground with this activity: every rule of the per-activity groups
     * runs on it once (the resume handler runs the activity's own rules on each resume).
     */
    fun handleResumedActivity(activity: Activity) {
        LifecycleObserver.resumedFlag = true
        ProtectScope.scope.launch { RuleDispatchCoroutine(this@AppState, false, activity).run { execute() } }
    }

    /**
     * A rule was found unsafe: its verdict goes to the probe cycle and, unless the user ignored
     * it, the rule is shown on the current activity as its action says.
     */
    fun notifyResult(displayRule: DisplayRule) {
        GlobalScope.launch(Dispatchers.IO) { CachedB2Coroutine(displayRule).run { execute() } }
        val code = displayRule.vulnerabilityCode
        if (code != null && code in ignoredCodes) return
        if (code != null && code !in activeCodes) activeCodes.add(code)
        val activity = AppProtectLauncher.getCurrentActivity() ?: return
        activity.runOnUiThread { AdapterHolder.instance?.showRuleDialog(displayRule) }
    }

    /** Shows an SDK error (or a rule's result) on the current activity as a dialog. */
    fun showDisplayRule(displayRule: DisplayRule) {
        synchronized(displayRules) { displayRules.add(displayRule) }
        SecurityHelper.log(TAG, "${displayRule.vulnerabilityCode} ${displayRule.vulnerabilityName} ${displayRule.vulnerabilityTitle}")
        val activity = AppProtectLauncher.getCurrentActivity() ?: return
        activity.runOnUiThread {
            if (activity.isFinishing) return@runOnUiThread
            AlertDialog.Builder(activity)
                .setTitle(displayRule.vulnerabilityName)
                .setMessage(displayRule.vulnerabilityTitle)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }

    /** A check's result that is not shown (for example an ERROR): it goes to the probe cycle only. */
    fun postResult(displayRule: DisplayRule) {
        GlobalScope.launch(Dispatchers.IO) { CachedB2Coroutine(displayRule).run { execute() } }
    }

    fun onThreatDetected(displayRule: DisplayRule) = notifyResult(displayRule)
    fun addDisplayRule(displayRule: DisplayRule) = notifyResult(displayRule)
}
