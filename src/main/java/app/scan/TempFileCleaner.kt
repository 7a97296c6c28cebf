/*
 * Waits one second, then deletes the file and its lock file if they exist. The results of delete
 * are ignored, and exceptions are logged.
 */
package app.scan

import app.logging.SecurityHelper
import java.io.File
import kotlinx.coroutines.delay

class TempFileCleaner(private val file: File, private val lockFile: File) {
    suspend fun run() {
        try {
            delay(1000)
            if (file.exists())
                file.delete()
            if (lockFile.exists())
                lockFile.delete()
        } catch (e: Exception) {
            SecurityHelper.v("ScanCore", e.toString())
        }
    }
}
