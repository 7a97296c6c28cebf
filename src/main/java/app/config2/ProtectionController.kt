package app.config2

import android.content.Context

/** Gives the SDK's classes the application context of the running start. */
object ProtectionController {
    @get:JvmName("appContextValue")
    val appContext: Context
        get() = AppState.appContext

    @get:JvmName("contextValue")
    val context: Context
        get() = appContext

    /** The holder of the rules in force and of the permission rules' app lists. */
    val activityHolder: app.scan.ActivityHolder?
        get() = app.scan.ActivityHolder

    /** The start's state (AppState), as the native getters log it. */
    val state: AppState.Companion
        get() = AppState

    fun getAppContext(): Context = appContext
    fun getApplicationContext(): Context = appContext.applicationContext
    fun getContext(): Context = appContext
}
