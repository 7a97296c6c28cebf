/*
 * Installs a touch and accessibility watcher on an activity's window. The window's existing
 * callback is wrapped in a TouchTrackingCallback that shares one AccessibilityWatcher with the
 * content view's accessibility delegate. Exceptions are logged and swallowed.
 */
package app.scan

import android.app.Activity
import android.view.ViewGroup
import android.view.Window
import app.config2.ProtectionController
import app.logging.SecurityHelper
import app.model.Rule

object ActivityHooker {

    fun hookWindow(activity: Activity, rule: Rule ) {
        try {
            if (activity.isFinishing || activity.isDestroyed) return
            var vt: ViewGroup? = null
            var ct: Window.Callback? = null
            vt = activity.findViewById<ViewGroup?>(android.R.id.content)
            ct = activity.window?.callback
            if (vt == null || ct == null) return
            // The delegate's type marks a content view that is already hooked, so repeated calls
            // don't wrap the window callback twice.
            if (vt.accessibilityDelegate !is AccessibilityWatcher) {
                SecurityHelper.debug("AppActivity", "set touch trigger active!")
                val aw = AccessibilityWatcher(ProtectionController.getAppContext(), rule)
                activity.window.callback = TouchTrackingCallback(ct, aw, rule)
                vt.accessibilityDelegate = aw
            } else {
                return
            }

        } catch (e: Exception) {
            SecurityHelper.debug("AppActivity", e.message)
        }
    }


}
