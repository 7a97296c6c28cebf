package app.prefs.store

import android.content.Context
import android.content.SharedPreferences
import app.config2.ProtectionController
import app.crypto.CryptoEngine
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import share.pref.CryptoHelper

/**
 * The encrypted store of the apps the SDK has looked at: entries whose key and value are both
 * encrypted with the store's secret, plus the block list.
 */
class BlackListPrefsHolder(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE)
    private val keyPrefs: SharedPreferences = context.getSharedPreferences(KEY_FILE, Context.MODE_PRIVATE)
    val cryptoHelper = CryptoHelper

    companion object {
        const val FILE = "enc-bl-pref"
        private const val KEY_FILE = "enc-bl-key"
        private const val SECRET = "secret"
        private const val BLOCK_LIST = "blockList"

        val instance: Lazy<BlackListPrefsHolder> = lazy { BlackListPrefsHolder(ProtectionController.appContext) }

        fun getBlPrefs(): BlackListPrefsHolder = instance.value
    }

    /** The store's secret, made on first use. */
    @Synchronized
    fun secretKey(): String {
        keyPrefs.getString(SECRET, null)?.let { return it }
        val secret = CryptoEngine.generateToken()
        keyPrefs.edit().putString(SECRET, secret).apply()
        return secret
    }

    /**
     * Stores an app's record under its package name, key and value encrypted with the store's
     * secret (AppBlackListHelper.loadAppInfo reads it back the same way).
     */
    fun saveAppInfo(key: String, appInfo: app.model.AppHashes) {
        prefs.edit().putString(cryptoHelper.encrypt(key, secretKey()), cryptoHelper.encrypt(Gson().toJson(appInfo), secretKey())).apply()
    }

    fun loadBlockList(): ArrayList<String> {
        val json = keyPrefs.getString(BLOCK_LIST, null) ?: return ArrayList()
        return Gson().fromJson(json, object : TypeToken<ArrayList<String>>() {}.type)
    }
}
