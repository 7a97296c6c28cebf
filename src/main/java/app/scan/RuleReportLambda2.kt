package app.scan

import app.model.Rule
import klo.yui.bnm.NativeInteractor

class RuleReportLambda2(
    private val threat: Rule,
    private val reporter: RuleRepository
) {
    fun report() {
        try {
            NativeInteractor.mx83rb(threat.ruleid)
        } catch (e: Exception) {
            // Failures of the native report are ignored
        }
    }
}
