package app.scan2

import android.content.Context
import android.content.SharedPreferences
import app.config2.ProtectionController
import com.google.gson.Gson

/** The harmful-app list the server sends, kept in enc-ifc-pref (read by AppScanner too). */
object PreferenceStore {
    val globalPrefs: SharedPreferences
        get() = ProtectionController.appContext.getSharedPreferences("enc-ifc-pref", Context.MODE_PRIVATE)

    /** The last param id of the list the server sent, this run. */
    var lastFetchedParamId = ""

    /** Where the next harmful-list call starts: the highest param id stored. */
    val paramId: String
        get() = (app.config.PreferenceStore.instance?.get(0, "app_protectt_Ifc_Pid") ?: 0).toString()

    fun clearPreferences() {
        globalPrefs.edit().clear().apply()
    }

    fun saveParams(params: List<*>) {
        val g = Gson()
        val json = g.toJson(params)
        // Each call replaces the whole stored list under this key.
        globalPrefs.edit().putString("5640d07617222445b2", json).apply()
    }
}
