/*
 * Builds a new AudioSafetyMonitor on each call. Unsafe results go to ReportMessageAction, safe
 * ones to RuleResultCallback, and logging to LogLambda.
 */
package app.scan

import app.config2.ProtectionController

internal object ScanEngineFactory : () -> AudioSafetyMonitor {
    override fun invoke(): AudioSafetyMonitor {
       return AudioSafetyMonitor(
            context = ProtectionController.getAppContext(),
            onUnsafe = ReportMessageAction,
            onSafe = RuleResultCallback,
            log = LogLambda
        )
    }
}
