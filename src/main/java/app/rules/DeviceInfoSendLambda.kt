/*
 * Builds a pipe-joined device-state string and reports it through AttestUtils under the given
 * event name, picking code 39 or 1035 from debug mode, an override flag and connectivity. Any
 * exception is caught and logged, so execute never throws to its caller.
 */
package app.rules

import android.content.Context
import app.config2.AppState
import app.config2.ProtectionController
import app.logging.SecurityHelper
import app.scan.RuleRegistry
import app.scan.RuleStore

internal class DeviceInfoSendLambda(
    private val context: Context,
    private val eventName: String
) {
    fun execute() {
        try {
            val storage = RuleStore.getInstance()
            val state = AppState.getController()
            // Four fields in fixed order, all read from the application context rather than the
            // passed one; the third is a boolean check, so keys a and b, status 1 and time 123
            // give a|b|true|123.
            val payload = RuleStore.getPrimaryKey(ProtectionController.getApplicationContext()) + "|" +
                    RuleStore.getSecondaryKey(ProtectionController.getApplicationContext()) + "|" +
                    (RuleStore.getStatusCode(ProtectionController.getApplicationContext()) == 1) + "|" +
                    RuleStore.getTimestamp(ProtectionController.getApplicationContext())

            if (AppState.isDebugMode()) {
                if (AttestUtils.isConnected(context)) {
                    AttestUtils.report(39, eventName, payload)
                } else {
                    val log2 = SecurityHelper.getInstance()
                    val engine2 = RuleRegistry.getEnabled()
                    if (!AttestUtils.isConnected(context)) {
                        AttestUtils.report(1035, eventName, payload)
                    }
                }
            } else if (RuleRegistry.getOverrideFlag() == true && AttestUtils.isConnected(context)) {
                AttestUtils.report(39, eventName, payload)
            } else {
                val log3 = SecurityHelper.getInstance()
                val engine3 = RuleRegistry.getEnabled()
                if (!AttestUtils.isConnected(context)) {
                    AttestUtils.report(1035, eventName, payload)
                }
            }
        } catch (e: Exception) {
            val tag = "NetworkCallSingleton"
            SecurityHelper.log(tag, e.toString())
        }
    }
}
