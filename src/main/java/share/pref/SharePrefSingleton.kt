/*
 * Holds caches of rules and block-list entries, filled on first use from AppState.blackListHelper
 * or BlackListPrefsHolder when persistence is enabled. It also holds a CryptoEngine token
 * generated on demand. getInstance creates the shared instance on its first call, and fetchAppInfo
 * reads a stored AppHashes record by package name. Each reader logs failures and returns the cache
 * or an empty result instead of throwing.
 */
package share.pref

import app.config2.AppState
import app.crypto.CryptoEngine
import app.logging.SecurityHelper
import app.model.AppHashes
import app.model.Rule
import app.prefs.store.BlackListPrefsHolder

class SharePrefSingleton {
    /**
     * Replaced wholesale by the first non-empty cache load; once it is non-empty, getAppInfoList
     * stops reloading it.
     */
    var appInfoMap: HashMap<Int, Rule> = HashMap()

    /** The cached rules (see getAppInfoList). */
    val appInfoList: List<Rule>
        @JvmName("appInfoListValue") get() = getAppInfoList()
    var blockList: ArrayList<String> = ArrayList()

    companion object {
        @JvmField
        var instance: SharePrefSingleton? = null

        // Creates and stores the instance on the first call; later calls return the same one until
        // instance is reassigned.
        fun getInstance(): SharePrefSingleton? = instance ?: SharePrefSingleton().also { instance = it }

        fun fetchAppInfo(packageName: String): AppHashes? {
            try {
                // With persistence disabled or no helper set, this returns null without consulting
                // storage.
                if (AppState.persistenceEnabled) {
                    val loader = AppState.blackListHelper
                    return loader?.loadAppInfo(packageName)
                }
            } catch (e: Exception) {
                SecurityHelper.log("SharePrefSingleton", e.toString())
            }
            return null
        }
    }

    var cachedToken: String = ""

    fun getToken(): String {
        try {
            // The token is generated once and reused. If generation throws, "" is returned and the
            // next call tries again.
            if (cachedToken.isEmpty()) {
                cachedToken = CryptoEngine.generateToken()
            }
        } catch (e: Exception) {
            SecurityHelper.log("SharePrefSingleton", e.toString())
        }
        return cachedToken
    }

    fun getAppInfoList(): List<Rule> {
        try {
            if (AppState.persistenceEnabled) {
                // Example: a first call loads a cache of 3 rules into the map, and later calls
                // return those 3 without reloading. A null or empty cache leaves the map empty, so
                // the next call queries again.
                if (appInfoMap.isEmpty()) {
                    val map = AppState.blackListHelper?.getCache()
                    if (!map.isNullOrEmpty()) {
                        appInfoMap = map
                    }
                }
                // Each call returns a new list, so changing it does not touch the map.
                return appInfoMap.values.toMutableList()
            }
            // Without persistence the list comes from AppState.appInfoList; a null or empty list
            // gives an empty result.
            val list = AppState.appInfoList
            if (!list.isNullOrEmpty()) {
                return list
            }
            return emptyList()
        } catch (e: Exception) {
            SecurityHelper.log("SharePrefSingleton", e.toString(), e)
            return emptyList()
        }
    }

    fun getBlockList(): List<String> {
        try {
            // Only an empty list triggers a load, so a store that returns an empty list is queried
            // on every call. A failed load leaves blockList as it was.
            if (blockList.isEmpty() && AppState.persistenceEnabled) {
                blockList = if (AppState.blackListHelper != null) {
                    BlackListPrefsHolder.instance.value.loadBlockList()
                } else {
                    null
                }!!
            }
        } catch (e: Exception) {
            SecurityHelper.log("SharePrefSingleton", e.toString())
        }
        return blockList
    }
}
