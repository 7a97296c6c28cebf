/*
 * Drops stored good-app keys whose apps are missing from the given list. The set is rewritten as a
 * JSON array only when something was removed. Failures are logged, not thrown.
 */
package app.scan3

import app.logging.SecurityHelper
import app.model.InstalledAppMetaData

internal class EvictRemovedApps(
    private val apps: List<InstalledAppMetaData>,
    private val cache: GoodAppsStore
) {

    suspend operator fun invoke() {
        try {
            val activeKeys = apps.map { GoodAppsStore.keyOf(it) }.toSet()
            val stored = cache.loadGoodApps()
            val pruned = stored.filter { it in activeKeys }.toSet()
            // Equal sizes mean every stored key is still installed, so the write is skipped.
            if (stored.size != pruned.size) {
                cache.prefs?.save(org.json.JSONArray().apply { pruned.forEach { put(it) } }.toString(), "app_protectt_i4c_good_apps")
            }
        } catch (e: Exception) {
            SecurityHelper.log(TAG, "evictRemoved failed", e)
        }
    }

    companion object {
        private const val TAG = "ScanCache"
    }
}
