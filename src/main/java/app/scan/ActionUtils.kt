package app.scan

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.logging.SecurityHelper

/** Opens a rule's redirect address (for example a store page) in the app that handles it. */
object ActionUtils {
    fun openRedirectUrl(context: Context, url: String) {
        if (url.isBlank()) return
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            SecurityHelper.log("ActionUtils", "openRedirectUrl: $e")
        }
    }
}
