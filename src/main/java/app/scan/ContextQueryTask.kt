package app.scan

import N4.e0_2
import android.content.Context
import kotlinx.coroutines.withContext

class ContextQueryTask(private val context: Context) {
    suspend fun run(): String? = runCatching {
        withContext(e0_2.b()) { BinderAndroidIdReader(context).run() }
    }.getOrNull()
}
