/*
 * Asks KeyguardManager whether the device is secured with a PIN, pattern or password and, for a
 * rule whose methodname is "automaticLock", runs the rule's action when it is not, else
 * performRule.
 */
package app.scan

import android.app.KeyguardManager
import android.content.Context
import app.logging.SecurityHelper
import app.model.Rule

internal class DeviceLockChecker(
    private val rule: Rule,
    private val context: Context
) {

    suspend fun check() {
        try {
            val secure = (context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager)
                .isDeviceSecure

            // Any other methodname leaves this a no-op after the keyguard query.
            if (rule.methodname == "automaticLock") {
                if (!secure) {
                    ScanUtils.performRuleAction(rule, "")
                } else {
                    ScanUtils.performRule(rule.ruleid, rule)
                }
            }
        } catch (e: Exception) {
            SecurityHelper.logException("ScanUtils", ">>>>>>>>>>>> isDeviceLockCheck: Error: $e", e)
        }
    }
}
