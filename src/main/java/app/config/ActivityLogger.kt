package app.config

import android.content.Context
import klo.yui.bnm.NativeInteractor

/** The SDK's native log: its context, and the entries the native layer keeps. */
object ActivityLogger {
    /** The application context the log works in, once attached. */
    @Volatile
    var initialized: Context? = null

    fun attach(context: Context) {
        initialized = context.applicationContext
    }

    /** The native log's entries, one per line; null when it holds none. */
    fun collectEntries(): List<String>? =
        NativeInteractor.logs().lines().filter { it.isNotEmpty() }.takeIf { it.isNotEmpty() }
}
