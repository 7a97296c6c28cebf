package app.scan

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityManager
import app.model.Rule

/**
 * Marks an activity's content view as watched for rule 1105 and keeps whether the last touch came
 * from a real pointer; the window callback (TouchTrackingCallback) reports synthetic touches while
 * an accessibility service is on.
 */
internal class AccessibilityWatcher(private val context: Context, private val rule: Rule) : View.AccessibilityDelegate() {
    @Volatile
    var realTouch = true

    val isAccessibilityEnabled: Boolean
        get() = (context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).isEnabled
}
