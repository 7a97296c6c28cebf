/*
 * Sits between a window and its original callback: every Window.Callback method passes straight
 * through, and only dispatchTouchEvent looks at the event first. The watcher's realTouch flag is
 * overwritten by each touch event, so it reflects only the latest one. A report to RuleStore needs
 * a touch-down with unknown tool type while the watcher says accessibility is enabled.
 * originalCallback must be a different object, since passing the wrapper itself would recurse
 * without end.
 */
package app.scan

import android.view.ActionMode
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import app.model.Rule

/**
 * TouchTrackingCallback wraps a Window.Callback and forwards every call to it.
 *
 * For each touch event it records whether the event has a known tool type, and it
 * reports touch-down events without a known tool type for the rule.
 */
internal class TouchTrackingCallback(
    private val originalCallback: Window.Callback,
    val delegate: AccessibilityWatcher,
    val rule: Rule
) : Window.Callback {

    /**
     * Hover, joystick and other generic motion events pass through uninspected, so they never
     * change realTouch or cause a report.
     */
    override fun dispatchGenericMotionEvent(motionEvent: MotionEvent?): Boolean =
        this.originalCallback.dispatchGenericMotionEvent(motionEvent)

    override fun dispatchKeyEvent(keyEvent: KeyEvent?): Boolean =
        this.originalCallback.dispatchKeyEvent(keyEvent)

    override fun dispatchKeyShortcutEvent(keyEvent: KeyEvent?): Boolean =
        this.originalCallback.dispatchKeyShortcutEvent(keyEvent)

    override fun dispatchPopulateAccessibilityEvent(accessibilityEvent: AccessibilityEvent?): Boolean =
        this.originalCallback.dispatchPopulateAccessibilityEvent(accessibilityEvent)

    /**
     * Checks the event, then always hands it on; the check never consumes or alters the event.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        try {

            // Only the first pointer's tool type is read, so other pointers in a multi-touch event
            // are not checked.
            val toolType = event.getToolType(0)
            // Only TOOL_TYPE_UNKNOWN counts as synthetic; finger, stylus, mouse and eraser input
            // all count as real.
            val isRealFinger = toolType != MotionEvent.TOOL_TYPE_UNKNOWN
            // Written for every touch action, including moves and ups, before the touch-down check
            // runs.
            delegate.realTouch = isRealFinger

            if (event.actionMasked == MotionEvent.ACTION_DOWN && // Touch down action
                !isRealFinger && // Synthetic touch (not from a real finger)
                delegate.isAccessibilityEnabled) { // Accessibility service is active


                // The message carries the tool type read again from pointer 0, for example
                // "TouchEvent || ToolType: 0" for an unknown tool.
                RuleStore.reportTouch(
                    rule,
                    "TouchEvent || ToolType: ${event.getToolType(0)}"
                )
            }
        } catch (_: Throwable) {
            // Errors are ignored so the event still reaches the original callback
        }

        // Dispatch comes after the check whether or not a report was made, and the original
        // callback's return value decides whether the touch is handled.
        return this.originalCallback.dispatchTouchEvent(event)
    }

    override fun dispatchTrackballEvent(motionEvent: MotionEvent?): Boolean =
        this.originalCallback.dispatchTrackballEvent(motionEvent)

    override fun onActionModeFinished(actionMode: ActionMode?) {
        this.originalCallback.onActionModeFinished(actionMode)
    }

    override fun onActionModeStarted(actionMode: ActionMode?) {
        this.originalCallback.onActionModeStarted(actionMode)
    }

    override fun onAttachedToWindow() {
        this.originalCallback.onAttachedToWindow()
    }

    override fun onContentChanged() {
        this.originalCallback.onContentChanged()
    }

    /**
     * Panel and menu calls are passed through unchanged, so the original callback alone decides
     * which menus are created and shown.
     */
    override fun onCreatePanelMenu(id: Int, menu: Menu): Boolean =
        this.originalCallback.onCreatePanelMenu(id, menu)

    override fun onCreatePanelView(id: Int): View? =
        this.originalCallback.onCreatePanelView(id)

    override fun onDetachedFromWindow() {
        this.originalCallback.onDetachedFromWindow()
    }

    override fun onMenuItemSelected(featureId: Int, menuItem: MenuItem): Boolean =
        this.originalCallback.onMenuItemSelected(featureId, menuItem)

    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean =
        this.originalCallback.onMenuOpened(featureId, menu)

    override fun onPanelClosed(id: Int, menu: Menu) {
        this.originalCallback.onPanelClosed(id, menu)
    }

    override fun onPreparePanel(id: Int, view: View?, menu: Menu): Boolean =
        this.originalCallback.onPreparePanel(id, view, menu)

    override fun onSearchRequested(): Boolean =
        this.originalCallback.onSearchRequested()

    override fun onWindowAttributesChanged(attrs: WindowManager.LayoutParams?) {
        this.originalCallback.onWindowAttributesChanged(attrs)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        this.originalCallback.onWindowFocusChanged(hasFocus)
    }

    /**
     * Both action mode overloads forward their arguments as given, so the original callback
     * decides whether a mode starts.
     */
    override fun onWindowStartingActionMode(callback: ActionMode.Callback?): ActionMode? =
        this.originalCallback.onWindowStartingActionMode(callback)

    override fun onSearchRequested(event: SearchEvent?): Boolean =
        this.originalCallback.onSearchRequested(event)

    override fun onWindowStartingActionMode(callback: ActionMode.Callback?, forType: Int): ActionMode? =
        this.originalCallback.onWindowStartingActionMode(callback, forType)
}
