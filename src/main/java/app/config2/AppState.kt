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

/**
 * The SDK's interactor: the state of one start (context, channel details, session, flags) and the
 * work the start path runs on it (initializeLambda and what it launches).
 */
class AppState(val context: Context) {

    companion object {
        private const val TAG = "AppProtecttInteractor"

        @JvmField
        var instance: AppState? = null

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

        /** Persisted app details are read back through [blackListHelper]. */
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

        var controller: ProtectionController? = null
        val protectionController: ProtectionController
            @JvmName("protectionControllerValue") get() = ProtectionController

        /** The last key attestation outcome. */
        var attestationResult: AttestationResult? = null
        val attestation: AttestationResult?
            get() = attestationResult

        fun getProtectionController(): ProtectionController = ProtectionController

        /** Makes the state the current one and wires its controller and persisted helpers. */
        fun prepare(state: AppState) {
            instance = state
            controller = ProtectionController
            if (persistenceEnabled) {
                blackListHelper = AppBlackListHelper
            }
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
}
