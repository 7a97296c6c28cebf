package app.scan

import android.content.Context
import kotlinx.coroutines.withContext
import N4.e0_2

/**
 * Returns the first ID that differs, ignoring case, from the Android ID, with its prefix. Returns
 * "" when none differs or any step throws.
 */
suspend fun resolveSourceTag(context: Context): String {
    return try {
        val androidId = ScanUtils.androidId(context).lowercase()
        val googleId = withContext(e0_2.b(), AndroidIdReader(context)) as String?
        val androidAdvId = withContext(e0_2.b(), ContextQueryTask(context)) as String?
        if (googleId != null && googleId.lowercase() != androidId) "siq:" + googleId
        else if (androidAdvId != null && androidAdvId.lowercase() != androidId) "sbindi:" + androidAdvId
        else ""
    } catch (e: Exception) {
        ""
    }
}
