/*
 * Looks up the android_id row in the secure settings provider and returns its value column. Any
 * thrown exception, a missing row or column, or a blank value all give null.
 */
package app.scan

import android.content.Context
import android.provider.Settings

class AndroidIdReader(private val context: Context) {
    suspend fun readAndroidId(): String? {
        return runCatching {
            context.contentResolver.query(
                Settings.Secure.CONTENT_URI,
                arrayOf("name", "value"),
                "${Settings.Secure.NAME}=?",
                arrayOf("android_id"),
                null
            )?.use { cursor ->
                val valueIndex = cursor.getColumnIndex(Settings.Secure.VALUE)
                if (!cursor.moveToFirst() || valueIndex < 0) null
                else cursor.getString(valueIndex)?.takeIf { it.isNotBlank() }
            }
        }.getOrNull()
    }
}
