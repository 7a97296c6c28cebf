package app.scan

import android.content.Context
import app.model.Rule

/**
 * Looks through the app's assets for files whose names hold one of the rule's keywords (files put
 * into a repackaged APK). What it finds is reported under the rule; finding nothing reports
 * nothing, as the path checks beside it do.
 */
class AssetScanTask(private val context: Context, private val rule: Rule, private val keywords: List<String>) {
    suspend fun scan() {
        if (keywords.isEmpty()) return
        val found = ArrayList<String>()
        collect("", found)
        if (found.isNotEmpty()) {
            RuleStore.reportDetected(rule, found.joinToString(",") + "|" + ScanUtils.getDeviceInfo(context))
        }
    }

    private fun collect(dir: String, found: MutableList<String>) {
        val names = try {
            context.assets.list(dir)
        } catch (e: Exception) {
            null
        } ?: return
        for (name in names) {
            val path = if (dir.isEmpty()) name else "$dir/$name"
            if (keywords.any { name.contains(it, ignoreCase = true) }) found.add(path)
            collect(path, found)
        }
    }
}
