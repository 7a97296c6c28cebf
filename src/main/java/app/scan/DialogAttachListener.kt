/*
 * Keeps an accessibility delegate on a view only while the view is attached to a window, sharing
 * the given flag holders with that delegate.
 */
package app.scan

import android.app.AlertDialog
import android.view.View
import kotlin.jvm.internal.Ref

class DialogAttachListener(
    private val attachedFlag: Ref.BooleanRef,
    private val owner: ActivityHolder,
    private val shownFlag: Ref.BooleanRef,
    private val dialog: AlertDialog,
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        v.setAccessibilityDelegate(
            DialogAccessibilityDelegate(attachedFlag, owner, shownFlag, dialog)
        )
    }

    override fun onViewDetachedFromWindow(v: View) {
        v.setAccessibilityDelegate(null)
        // Clearing the shared Ref lets every holder of it see the detach; shownFlag is left as it
        // is.
        attachedFlag.element = false
    }
}
