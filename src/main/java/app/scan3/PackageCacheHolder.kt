/*
 * Shares one preference store across scan classes and builds package-size cache keys.
 */
package app.scan3

import android.content.Context
import app.config.PreferenceStore

/** Holds the shared [PreferenceStore] and a lazily created [HashCacheLoader]. */
class PackageCacheHolder(context: Context) {
    /**
     * Reuses the process-wide instance when set, otherwise creates one and publishes it for later
     * holders.
     */
    val prefs: PreferenceStore =
        PreferenceStore.instance ?: PreferenceStore(context).also { PreferenceStore.instance = it }
    internal val lazyStore by lazy { HashCacheLoader(this) }

    companion object {
        /**
         * For example ("com.a", 4096) gives "com.a|4096".
         */
        fun buildKey(packageName: String, size: Long) = "$packageName|$size"
    }
}
