package app.scan3

import app.logging.SecurityHelper
import org.json.JSONArray

/** Adds the flagged package names to the stored bad-package list. */
internal class SaveBadPackagesLambda(
    private val names: Set<String>,
    private val store: BadPackageStore
) {

    suspend operator fun invoke() {
        if (names.isEmpty()) return
        try {
            // Merged into the stored names, so packages flagged earlier stay flagged.
            val all = JsonSetParser.parseSet(store.prefs?.getValue("", KEY)?.toString()).toMutableSet()
            all.addAll(names)
            store.prefs?.save(JSONArray().apply { all.forEach { put(it) } }.toString(), KEY)
        } catch (e: Exception) {
            SecurityHelper.log("ScanCache", "saveBad failed", e)
        }
    }

    companion object {
        private const val KEY = "app_protectt_i4c_bad_pkg_names"
    }
}
