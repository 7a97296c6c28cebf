package app.scan2

import com.google.gson.Gson

object PreferenceStore {
    fun clearPreferences() {
        AppScanner.globalPrefs.edit().clear().apply()
    }

    fun saveParams(params: List<*>) {
        val g = Gson()
        val json = g.toJson(params)
        // Each call replaces the whole stored list under this key.
        AppScanner.globalPrefs.edit().putString("5640d07617222445b2", json).apply()
    }
}
