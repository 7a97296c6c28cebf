package app.scan3

import app.config.PreferenceStore
import app.model.InstalledAppMetaData

/** The good-apps and bad-packages stores over the shared preference store. */
class StoreBundle(prefs: PreferenceStore? = PreferenceStore.instance) {
    val goodApps = GoodAppsStore(prefs, JsonSetParser)
    val badPackages = BadPackageStore(prefs, JsonSetParser)

    fun keyOf(app: InstalledAppMetaData): String = GoodAppsStore.keyOf(app)
}
