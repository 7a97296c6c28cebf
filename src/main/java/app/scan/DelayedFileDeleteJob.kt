/*
 * Deletes a file after waiting one second and skips the delete when the file no longer exists;
 * delete's boolean result is ignored.
 */
package app.scan

import app.logging.SecurityHelper
import java.io.File
import kotlinx.coroutines.delay

internal class DelayedFileDeleteJob(
    private val file: File
) {

    suspend fun run() {

        try {

            delay(1000L)

            if (file.exists()) {

                file.delete()

            }

            SecurityHelper

        } catch (ex: Exception) {

            // Cancelling the coroutine during the delay throws here too, so cancellation is logged
            // like any other failure.
            SecurityHelper.log(
                "ScanCore",
                ex.toString()
            )
        }
    }
}
