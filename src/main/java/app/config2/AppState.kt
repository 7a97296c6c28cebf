package app.config2

import android.content.Context
import android.app.AlertDialog
import android.content.pm.ApplicationInfo
import app.config.PreferenceStore
import app.model.DisplayRule
import app.model.Rule
import app.protect.interactor.CategoryFilterCoroutine
import app.protect.interactor.LocalRuleLoadCoroutine
import app.protect.interactor.RuleComparator2
import app.protect.interactor.ruleListLoader
import app.rules.ConfigCaller
import app.rules.RulesConfigCall
import app.scan.RuleRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import share.pref.SharePrefSingleton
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
import app.config.LifecycleObserver
import app.config.ProtectScope
import app.monitor.AdapterHolder
import app.protect.interactor.CachedB2Coroutine
import app.protect.interactor.RuleDispatchCoroutine
import app.scan.ActivityHolder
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
        val appState: AppState? get() = instance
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
        var appInfoList: List<Rule>? = null

        /**
         * This start's mobile session id (stored by the first initialize); the queue, monitor and
         * stores of the server calls are made once it exists.
         */
        val sessionToken: String?
            get() = PreferenceStore.instance?.getString("", "app_protectt_uniqueMobileSessionID")?.toString()?.takeIf { it.isNotEmpty() }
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
        val handledVulnerabilityCodes: MutableList<Int>
            get() = ignoredCodes
        val acknowledgedVulnerabilityCodes: MutableList<Int>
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

        /** The app lists the harmful-app rules fill while their alert is not on screen. */
        val resultScreen: ActivityHolder?
            get() = ActivityHolder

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

        // ---- the server calls (app.rules): handshake, rules, offline mode

        /** The network service of this start (handshake and the calls after it). */
        var affirmationService: ConfigCaller? = null
        val configCall: ConfigCaller?
            get() = affirmationService

        val clientInfoHandshake: ChannelInfo?
            get() = channelInfo

        @JvmName("channelInfoOf")
        fun getChannelInfo(): ChannelInfo? = channelInfo

        @JvmName("controllerOf")
        fun getController(): ProtectionController = ProtectionController

        /** A handshake was answered with "S"; until then the offline timer may fire. */
        @Volatile
        var affirmed = false
        @Volatile
        var affirmationStarted = false
        /** The SDK works offline (no handshake in time), on its cached rules. */
        @Volatile
        var offline = false
        var flowTrace = ""
        var serverTimestamp: String? = null
        var validateDeviceRetryRequired = false
        var cloudProjectNum = ""
        var keyGenerated = false
        val ruleIds: MutableList<Int> = mutableListOf()
        var activeRule: Rule? = null

        /** Entries "pbid#Y|N" the app hands in for blacklisting; the last one goes with the handshake. */
        val ruleSubscription = MutableSharedFlow<String>(replay = 1)
        val isBlacklistingFlow = MutableSharedFlow<Boolean>(replay = 1)

        /** The key attestation's states ("S0".."S3") and the device level it gave ("L1".."L4"). */
        val stateCollector = MutableSharedFlow<String>(replay = 1)
        var deviceInfoLevel = ""

        /** The server sent its rules with skipMessage. */
        var skipMessage = false
        /** Rules from the SDK's own feature file, used before any are cached. */
        var fromLocalFlag = false
        var globalLocalRulesData: List<Rule>? = null



        @Volatile
        var sslInitialized = false
        var initState = ""

        fun updateInitState(state: AppState, initState: String) {
            sslInitialized = true
            this.initState = initState
            SecurityHelper.log(TAG, "init state $initState")
        }

        /** The start's state in one line, logged beside a native link failure. */
        fun describe(): String = "initState=$initState, offline=$offline, affirmed=$affirmed, flow=$flowTrace"

        fun isDebugMode(): Boolean = appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

        /** Makes the state the current one, with its controller and network service. */
        fun prepare(state: AppState) {
            instance = state
            controller = ProtectionController
            affirmationService = ConfigCaller(state)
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

    fun show(displayRule: DisplayRule) = showDisplayRule(displayRule)

    /** Forgets the rules in force and their groups, so the next ones are applied afresh. */
    fun clearState() {
        rules = emptyList()
        RuleRegistry.callbackOneRules.clear()
        RuleRegistry.callbackTwoRules.clear()
        callbackFourRules.clear()
        callbackFiveRules.clear()
        RuleRegistry.adaptiveConfigs.clear()
        RuleRegistry.forceAcceptMap.clear()
        RuleRegistry.rule1029Present = false
        RuleRegistry.setupStatus = "NOT_YET_START"
    }

    /**
     * Applies the cached rules: offline (no handshake in time) or online without a rule update.
     */
    fun setActive(offline: Boolean) {
        AppState.offline = offline
        GlobalScope.launch(Dispatchers.IO) { LocalRuleLoadCoroutine(offline, this@AppState).run { execute() } }
    }

    /** The rules in force from now on: grouped for the scans, which then start. */
    fun applyRules(rules: List<Rule>) {
        AppState.rules = rules
        SecurityHelper.log(TAG, "rules applied: ${rules.map { it.ruleid }}")
        GlobalScope.launch(Dispatchers.IO) { CategoryFilterCoroutine(this@AppState, rules).run { execute() } }
    }

    fun setRules(rules: List<Rule>) = applyRules(rules)

    /** Applies the cached rules again (after a handshake). */
    fun reloadRules() {
        GlobalScope.launch(Dispatchers.IO) { ruleListLoader(this@AppState) }
    }

    /** Rules received from the server: merged into the cache, which is then applied. */
    fun saveAndApplyRules(received: List<Rule>) {
        val merged = RuleRepository.filterRules(received)
        SharePrefSingleton.instance?.appInfoMap?.let { map ->
            map.clear()
            merged.forEach { map[it.ruleid] = it }
        }
        applyRules(merged.sortedWith(RuleComparator2()))
    }

    /**
     * No rules are cached: the SDK's own feature file is read when it ships one; [fromServer]
     * fetches them from the server instead.
     */
    fun fetchRules(fromServer: Boolean, rules: List<Rule>?) {
        val call = configCall
        if (fromServer && call != null) {
            GlobalScope.launch(Dispatchers.IO) { RulesConfigCall(call).execute() }
        } else if (rules != null) {
            applyRules(rules)
        } else {
            SecurityHelper.log(TAG, "no cached rules and no feature file")
        }
    }
    /** A check's result that is not shown (for example an ERROR): it goes to the probe cycle only. */
    fun postResult(displayRule: DisplayRule) {
        GlobalScope.launch(Dispatchers.IO) { CachedB2Coroutine(displayRule).run { execute() } }
    }

    fun onThreatDetected(displayRule: DisplayRule) = notifyResult(displayRule)
    fun addDisplayRule(displayRule: DisplayRule) = notifyResult(displayRule)
}
