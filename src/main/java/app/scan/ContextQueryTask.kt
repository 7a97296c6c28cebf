/*
 * Reads a value through BinderAndroidIdReader on the IO dispatcher and returns null instead of
 * throwing if the read fails.
 */
package app.scan

import kotlinx.coroutines.Dispatchers
import android.content.Context
import kotlinx.coroutines.withContext

class ContextQueryTask(private val context: Context) {
    suspend fun run(): String? = runCatching {
        withContext(Dispatchers.IO) { BinderAndroidIdReader(context).read() }
    }.getOrNull()
}
