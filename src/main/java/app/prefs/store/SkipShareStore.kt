package app.prefs.store

import android.content.Context
import app.model.Rule
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** The rules whose alerts the user skipped, kept until they are sent to the server. */
class SkipShareStore private constructor(context: Context) {
    private val prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    val skipRules: MutableList<Rule> =
        prefs.getString(KEY, null)?.let { Gson().fromJson<MutableList<Rule>>(it, object : TypeToken<MutableList<Rule>>() {}.type) }
            ?: mutableListOf()

    companion object {
        private const val FILE = "app_protectt_skip"
        private const val KEY = "skipRules"

        @Volatile
        private var instance: SkipShareStore? = null

        fun getInstance(context: Context): SkipShareStore =
            instance ?: synchronized(this) { instance ?: SkipShareStore(context.applicationContext).also { instance = it } }
    }
}
