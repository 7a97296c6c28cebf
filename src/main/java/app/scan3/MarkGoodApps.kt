/*
 * Merges a key for each given app into the stored good-app set and saves it under the same key
 * that EvictRemovedApps prunes. An empty list returns without touching storage, and failures are
 * logged.
 */
package app.scan3

import app.logging.SecurityHelper
import app.model.InstalledAppMetaData

internal class MarkGoodApps(
    private val apps: List<InstalledAppMetaData>,
    private val cache: GoodAppsStore
) {

    suspend operator fun invoke() {
        if (apps.isEmpty()) return
        try {
            // A set, so apps already marked do not create duplicate entries.
            val existing = cache.loadGoodApps().toMutableSet()
            for (app in apps) {
                existing.add(GoodAppsStore.keyOf(app))
            }
            cache.prefs?.save(org.json.JSONArray().apply { existing.forEach { put(it) } }.toString(), "app_protectt_i4c_good_apps")
        } catch (e: Exception) {
            SecurityHelper.log(TAG, "markAsGood failed", e)
        }
    }

    companion object {
        private const val TAG = "ScanCache"
    }
}
