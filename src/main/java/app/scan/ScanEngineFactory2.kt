/*
 * Singleton factory building a new CallMonitor per call, from AppState's app context and the
 * report, rule-removal and no-op log lambdas.
 */
package app.scan

import app.config2.AppState

internal object ScanEngineFactory2 : () -> CallMonitor {

    override fun invoke(): CallMonitor {
        val context = AppState.protectionController.appContext
        return CallMonitor(
            context,
            ReportRuleLambda,
            RuleRemovalLambda,
            NoopLogLambda
        )
    }
}
