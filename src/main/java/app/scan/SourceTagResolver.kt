/*
 * Builds a source tag from whichever alternative identifier differs from the Android ID, ignoring
 * case. The AndroidIdReader result gets the "siq:" prefix and takes priority; otherwise the
 * ContextQueryTask result gets "sbindi:". Both lookups run on the IO dispatcher. Matches, nulls
 * and any exception all yield an empty string.
 */
package app.scan

import android.content.Context
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

suspend fun resolveSourceTag(context: Context): String {
    return try {
        val androidId = ScanUtils.androidId(context).lowercase()
        val googleId = withContext(Dispatchers.IO) { AndroidIdReader(context).readAndroidId() } as String?
        val androidAdvId = withContext(Dispatchers.IO) { ContextQueryTask(context).run() } as String?
        if (googleId != null && googleId.lowercase() != androidId) "siq:" + googleId
        else if (androidAdvId != null && androidAdvId.lowercase() != androidId) "sbindi:" + androidAdvId
        else ""
    } catch (e: Exception) {
        ""
    }
}
