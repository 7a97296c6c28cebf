package app.scan

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import kotlin.jvm.internal.Ref

/**
 * Accessibility delegate that blocks click, set-text and paste actions on the dialog
 * unless the view received accessibility focus first or handling is already allowed.
 */
internal class DialogAccessibilityDelegate(
    private val clickedRef: Ref.BooleanRef,
    private val helper: ActivityHolder,
    private val handledRef: Ref.BooleanRef,
    private val dialog: AlertDialog,
) : View.AccessibilityDelegate() {

    /**
     * Accessibility focus arms one later click, set-text or paste; each allowed action clears the
     * flag, so the next one needs focus again unless handledRef is set.
     */
    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        // Accessibility focus allows the next action
        if (action == AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS) {
            clickedRef.element = true
        }

        // Click
        if (action == 16) {
            if (clickedRef.element || handledRef.element) {
                clickedRef.element = false
            } else {
                helper.onBlockedAction(dialog)
                return true
            }
        }

        // Set text and paste
        if (action == 2097152 || action == 32768) {
            if (clickedRef.element || handledRef.element) {
                clickedRef.element = false
            } else {
                helper.onBlockedAction(dialog)
                return true
            }
        }

        return super.performAccessibilityAction(host, action, args)
    }
}
