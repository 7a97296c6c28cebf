/*
 * Polls an activity's window until FLAG_SECURE is set: each pass without it increments
 * ScanUtils.attemptCount, calls ScanUtils.prepareScan and schedules another pass on the UI thread
 * three seconds later.
 */
package app.scan

import android.app.Activity
import android.view.WindowManager
import app.logging.SecurityHelper
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object ScanActivityLambda {

        @OptIn(DelicateCoroutinesApi::class)
        fun scanActivity(activity: Activity) {
            try {
                val flags = activity.window.attributes.flags
                // Once the flag is present, the chain of delayed rescans stops because no further
                // launch is made.
                if (flags and WindowManager.LayoutParams.FLAG_SECURE != 0) return

                ScanUtils.attemptCount++

                ScanUtils.prepareScan(activity)

                // Re-check the window after a delay
                GlobalScope.launch(Dispatchers.IO) {
                    delay(3000)
                    activity.runOnUiThread { scanActivity(activity) }
                }
            } catch (e: Exception) {
                SecurityHelper.log("ScanUtils", "An error occurred: ${e.message}")
            }
        }

}
