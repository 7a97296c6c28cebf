/*
 * Reads good-app keys from preferences through JsonSetParser; a key joins package name and base
 * APK hash, so "com.a" with "f0" gives "com.a|f0".
 */
package app.scan3

import app.config.PreferenceStore
import app.model.InstalledAppMetaData

class GoodAppsStore(val prefs: PreferenceStore?, jsonHelper: JsonSetParser) {
    fun loadGoodApps(): Set<String> =
        JsonSetParser.parseSet(prefs?.getValue("", "app_protectt_i4c_good_apps")?.toString())
    companion object {
        fun keyOf(app: InstalledAppMetaData): String {
            return app.packageName + "|" + app.baseApkHash
        }
    }
}
