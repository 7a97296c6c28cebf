/*
 * Reads the stored hash cache, a JSON object of string values under a fixed key, into a new map. A
 * blank stored value yields an empty map. A parse failure is logged, and any entries read before
 * it are kept.
 */
package app.scan3

import app.logging.SecurityHelper
import org.json.JSONObject

internal class HashCacheLoader(private val owner: PackageCacheHolder) : () -> HashMap<String, String> {

    override fun invoke(): HashMap<String, String> = HashMap<String, String>().apply {
        try {
            val json = owner.prefs.load("", KEY_HASH_CACHE).toString()
            if (json.isNotBlank()) {
                val obj = JSONObject(json)
                for (key in obj.keys()) {
                    put(key, obj.getString(key))
                }
            }
        } catch (e: Exception) {
            SecurityHelper.log(TAG, "Failed to load hash cache, starting fresh", e)
        }
    }

    companion object {
        private const val TAG = "ApkHashCache"
        private const val KEY_HASH_CACHE = "app_protectt_i4c_hash_cache"
    }
}
