/*
 * Asks the system AccessibilityManager for enabled services of every feedback type, and returns an
 * empty list when that service or its answer is unavailable.
 */
package app.scan

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.view.accessibility.AccessibilityManager

/**
 * Fetches the set of enabled accessibility services on the device.
 */
class AccessibilityServicesLoader(private val context: Context) {

    fun load(): List<AccessibilityServiceInfo> {
        val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
            ?: return emptyList()
        return manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)
            ?: emptyList()
    }
}
