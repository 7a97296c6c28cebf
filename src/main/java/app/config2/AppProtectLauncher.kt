package app.config2

import android.app.Activity
import android.app.Application
import android.content.Context
import app.logging.SecurityHelper
import app.model.ChannelInfo
import app.protect.interactor.ActivityTrackerCallbacks
import app.protect.interactor.initializeLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The app's entry to the security SDK: setup() starts following the app's activities,
 * setClientInfo/setClientId hand over the channel details, and initialize() starts the SDK.
 */
class AppProtectLauncher(private val application: Application) {

    companion object {
        private const val TAG = "AppProtectLauncher"

        /** The resumed activity the SDK works on; null before the first one resumes. */
        @get:JvmName("currentActivityValue")
        @Volatile
        var currentActivity: Activity? = null

        /** The launcher's shared state, as callers reach it through `instance`. */
        val instance: Companion get() = this

        /** The activities seen so far, most recent last; finished ones are dropped. */
        val runningActivities: MutableList<Activity> = mutableListOf()

        /** The build flavour given to initialize ("release", …). */
        var buildFlavour: String = ""

        private var trackedApplication: Application? = null

        @JvmStatic
        fun getCurrentActivity(): Activity? = currentActivity

        /** The current activity, else the application. */
        fun currentContext(): Context? = currentActivity ?: trackedApplication

        /** Starts following the app's activities (once per application). */
        fun setup(application: Application) {
            synchronized(this) {
                if (trackedApplication === application) return
                trackedApplication = application
            }
            AppState.appContext = application
            application.registerActivityLifecycleCallbacks(
                ActivityTrackerCallbacks(
                    { currentActivity },
                    { activity ->
                        currentActivity = activity
                        synchronized(runningActivities) {
                            runningActivities.removeAll { it.isDestroyed }
                            if (activity != null && activity !in runningActivities) runningActivities.add(activity)
                        }
                    },
                    runningActivities
                )
            )
            application.registerActivityLifecycleCallbacks(app.config.LifecycleObserver)
        }

        /** The class name of the app's launcher activity, or null when the app has none. */
        fun getLauncherActivityName(context: Context): String? =
            context.packageManager.getLaunchIntentForPackage(context.packageName)?.component?.className

        /** Rule 1084; its check is not known here. */
        fun run(rule: app.model.Rule) {
            SecurityHelper.log(TAG, "no check is known for rule ${rule.ruleid}")
        }

        fun setClientInfo(channelInfo: ChannelInfo) {
            AppState.channelInfo = channelInfo
        }

        /** The customer reference id, sent to the server with the handshake that follows. */
        fun setClientId(clientId: String) {
            val context = trackedApplication ?: AppState.appContext
            val store = app.config.PreferenceStore.instance
                ?: app.config.PreferenceStore(context).also { app.config.PreferenceStore.instance = it }
            store.putString(clientId, "app_protectt_custRefIdAPI")
        }
    }

    /**
     * Starts the SDK: keeps the app's settings for its screens and checks, then runs the
     * interactor's initialisation in the background.
     */
    fun initialize(
        launcherScreen: String,
        alertLayout: Int,
        alertIcon: Int,
        screenFlag: Int,
        buildFlavour: String,
        alertFlag: Int,
        environment: String,
        timeStamp: String
    ) {
        AppProtectLauncher.buildFlavour = buildFlavour
        AppState.launcherScreen = launcherScreen
        AppState.alertLayout = alertLayout
        AppState.alertIcon = alertIcon
        AppState.screenFlag = screenFlag
        AppState.alertFlag = alertFlag
        AppState.environment = environment
        AppState.timeStamp = timeStamp
        val state = AppState.instance?.takeIf { it.context === application }
            ?: AppState(application).also { AppState.instance = it }
        SecurityHelper.log(TAG, "initialize $launcherScreen $buildFlavour $environment")
        GlobalScope.launch(Dispatchers.IO) { state.initializeLambda() }
    }
}
