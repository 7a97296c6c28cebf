/*
 * Reads blacklisted-app data from encrypted shared preferences and gives access to a lazily loaded
 * rule cache. loadAppInfo encrypts the lookup key with the holder's secret key, reads the string
 * stored under that key, decrypts it and parses the JSON into AppHashes with Gson. getCache
 * returns the cache held by CacheState and loads it under that state's lock on first use.
 */
package app.rules

import app.config2.AppConfigListener
import app.logging.SecurityHelper
import app.model.AppHashes
import app.model.Rule
import app.prefs.store.BlackListPrefsHolder
import app.prefs.store.CacheState
import com.google.gson.Gson
import klo.yui.bnm.NativeInteractor

object AppBlackListHelper : AppConfigListener {

    fun prepare() {
        // Only forces the lazy holder to be created.
        BlackListPrefsHolder.instance.value
    }

    /**
     * Returns null when nothing is stored, when decryption gives an empty string, or when any step
     * throws; each failure is logged.
     */
    fun loadAppInfo(key: String): AppHashes? {
        val value = BlackListPrefsHolder.instance.value
        var appInfo: AppHashes? = null
        try {
            // Entries are stored under the encrypted form of the key, so a lookup only hits when
            // the same key and secret encrypt to the same text.
            val prefKey = value.cryptoHelper.encrypt(key, value.secretKey())
            var json: String? = ""
            try {
                val stored = value.prefs.getString(prefKey, "")
                if (stored != null && stored.length != 0 && stored != "") {
                    val decrypted = value.cryptoHelper.decrypt(stored, value.secretKey())
                    if (decrypted.length != 0 && decrypted != "") {
                        json = decrypted
                    }
                }
            } catch (e: Exception) {
                SecurityHelper.log("AppBlackListingSharedPreferenceHelper", e.toString())
                // Null here becomes the text "null" after toString below, and Gson parses that
                // text to a null result.
                json = null
            }
            val text = json.toString()
            if (text.length != 0) {
                appInfo = Gson().fromJson(text, NativeInteractor.getBlackListAppInfoTypeObj())
            }
        } catch (e: Exception) {
            SecurityHelper.log("AppBlackListingSharedPreferenceHelper", e.toString())
        }
        return appInfo
    }


    /**
     * Reads without the lock first; only when the cache is null does it lock and check again, so
     * one thread loads it and the others reuse it.
     */
    fun getCache(): HashMap<Int, Rule>? {
        val value = CacheState.instance.value
        val cache = value.cache
        if (cache == null) {
            // Loads the cache under the lock unless another thread already did.
            synchronized(value.lock) {
                return value.cache ?: value.loadCache()
            }
        }
        return cache
    }
}
