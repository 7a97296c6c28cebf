package app.prefs.store

import android.content.Context
import app.config2.ProtectionController
import app.model.Rule
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The rules whose alerts the user skipped, and the location-permission denials, kept until they
 * are sent to the server.
 */
class SkipShareStore private constructor(context: Context) {
    private val prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    val skipRules: MutableList<Rule> = read(KEY)
    val locationDenials: MutableList<Rule> = read(DENIALS)

    private fun read(key: String): MutableList<Rule> =
        prefs.getString(key, null)?.let { Gson().fromJson<MutableList<Rule>>(it, object : TypeToken<MutableList<Rule>>() {}.type) }
            ?: mutableListOf()

    /** Forgets the skipped alerts once the server has them. */
    @Synchronized
    fun clearSkipRules() {
        skipRules.clear()
        prefs.edit().remove(KEY).apply()
    }

    /** Forgets the location denials once the server has them. */
    @Synchronized
    fun clearLocationDenials() {
        locationDenials.clear()
        prefs.edit().remove(DENIALS).apply()
    }

    companion object {
        private const val FILE = "app_protectt_skip"
        private const val KEY = "skipRules"
        private const val DENIALS = "locationDenials"

        @Volatile
        private var instance: SkipShareStore? = null

        fun getInstance(context: Context): SkipShareStore =
            instance ?: synchronized(this) { instance ?: SkipShareStore(context.applicationContext).also { instance = it } }

        fun getInstance(): SkipShareStore? = getInstance(ProtectionController.appContext)
    }
}
