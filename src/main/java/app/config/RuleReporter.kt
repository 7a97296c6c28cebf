package app.config

import app.config2.AppState
import app.logging.SecurityHelper
import app.model.Rule
import app.scan.ActivityHolder
import app.scan.RuleStore

class RuleReporter {
    // Returns Unit when a rule was reported or an error was logged, null when there is no rule 1081
    fun report(): Any? {
        return try {
            var rule1081: Rule? = null
            // Without a session the lookup is skipped, so report() returns null.
            if (AppState.session != null) {
                rule1081 = ActivityHolder.findRule(1081)
            }
            rule1081?.let {
                RuleStore.report(it)
                Unit
            }
        } catch (e: Exception) {
            // Lookup or reporting errors also return Unit, the same value as a successful report.
            SecurityHelper.log("JsonFileLoader", e.toString())
            Unit
        }
    }
}
