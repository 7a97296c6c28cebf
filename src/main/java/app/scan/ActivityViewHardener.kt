/*
 * Applies a window-level protection to the activity AppProtectLauncher reports as current, on that
 * activity's UI thread because view properties must change there. On API 34 and later the root
 * view drops obscured touches; older releases hide the tree from accessibility only when targets
 * is non-empty.
 */
package app.scan

import android.app.Activity
import android.os.Build
import android.view.View
import app.config2.AppProtectLauncher

internal class ActivityViewHardener(private val targets: HashMap<*, *>) {

    /**
     * Does nothing when no current activity is set, and returns once the work is posted, without
     * waiting for it to run.
     */
    suspend fun protect() {
        AppProtectLauncher.currentActivity?.let { activity ->
            activity.runOnUiThread {
                applyProtection(activity, targets)
            }
        }
    }

    private companion object {

        // API 34+: drop touches while the window is obscured; older: hide the view tree from accessibility
        private fun applyProtection(
            activity: Activity,
            targets: HashMap<*, *>
        ) {
            val rootView = activity.window.decorView.rootView

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                rootView.filterTouchesWhenObscured = true
            } else if (targets.isNotEmpty()) {
                rootView.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
            }
        }
    }
}
