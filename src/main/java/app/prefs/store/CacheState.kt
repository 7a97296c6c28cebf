package app.prefs.store

import app.model.AppHashes
import com.google.gson.Gson

/** The in-memory copy of the stored app details, by package, loaded from [BlackListPrefsHolder]. */
class CacheState {
    @Volatile
    var cache: HashMap<String, Any>? = null
    val lock = Any()

    companion object {
        val instance: Lazy<CacheState> = lazy { CacheState() }

        fun load() {
            val state = instance.value
            synchronized(state.lock) { state.cache ?: state.loadCache() }
        }
    }

    /** Decrypts every stored entry into the cache; entries that do not decrypt are left out. */
    fun loadCache(): HashMap<String, Any>? {
        val holder = BlackListPrefsHolder.instance.value
        val secret = holder.secretKey()
        val map = HashMap<String, Any>()
        for (value in holder.prefs.all.values) {
            val json = holder.cryptoHelper.decrypt(value as? String, secret)
            if (json.isEmpty()) continue
            val info = Gson().fromJson(json, AppHashes::class.java) ?: continue
            info.appPackage?.let { map[it] = info }
        }
        cache = map
        return map
    }
}
