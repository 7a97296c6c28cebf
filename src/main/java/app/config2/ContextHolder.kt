package app.config2

import android.content.Context

/** Holds the application context for helpers that load files; filled by contextInitTask. */
object ContextHolder {
    @Volatile
    var context: Context? = null
        @JvmName("contextValue") get

    fun getContext(): Context? = context
}
