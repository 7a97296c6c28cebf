package app.detect

import android.app.Activity
import app.logging.SecurityHelper

/** Rule 29 on an activity before the SDK is ready; its check is not known here. */
object WindowHook {
    suspend fun run(activity: Activity) {
        SecurityHelper.log("WindowHook", "no check is known for rule 29")
    }
}
