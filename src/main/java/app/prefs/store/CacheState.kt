package app.prefs.store

import android.content.Context
import app.config2.ProtectionController
import app.model.Rule
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The SDK's rule cache: the rules last received from the server by rule id, kept encrypted (with
 * the secret of [BlackListPrefsHolder]) so an offline start can apply them.
 */
class CacheState {
    @Volatile
    var cache: HashMap<Int, Rule>? = null
    val lock = Any()

    /** The rules the last merge produced; saved by SaveMapTask. */
    var rules: HashMap<Int, Rule>?
        get() = cache
        set(value) {
            cache = value
        }

    companion object {
        private const val FILE = "enc-app-pref"
        private const val KEY = "rules"

        val instance: Lazy<CacheState> = lazy { CacheState() }

        fun load() {
            val state = instance.value
            synchronized(state.lock) { state.cache ?: state.loadCache() }
        }
    }

    private fun prefs() = ProtectionController.appContext.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    /** Reads the stored rules; none stored (or unreadable) gives an empty cache. */
    fun loadCache(): HashMap<Int, Rule>? {
        val holder = BlackListPrefsHolder.instance.value
        val json = holder.cryptoHelper.decrypt(prefs().getString(KEY, null), holder.secretKey())
        val map: HashMap<Int, Rule> = if (json.isEmpty()) HashMap()
            else Gson().fromJson(json, object : TypeToken<HashMap<Int, Rule>>() {}.type) ?: HashMap()
        cache = map
        return map
    }

    /** Stores these rules as the cache. */
    fun save(map: HashMap<Int, Rule>) {
        val holder = BlackListPrefsHolder.instance.value
        synchronized(lock) {
            cache = map
            prefs().edit().putString(KEY, holder.cryptoHelper.encrypt(Gson().toJson(map), holder.secretKey())).apply()
        }
    }
}
