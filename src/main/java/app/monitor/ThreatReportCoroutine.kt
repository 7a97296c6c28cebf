package app.monitor

import app.model.Rule
import app.scan.RuleStore
import kotlinx.coroutines.CoroutineScope

/** Reports the rule as detected with its detail; launched as a coroutine block. */
class ThreatReportCoroutine(
    private val rule: Rule,
    private val detail: String,
    @Suppress("UNUSED_PARAMETER") completion: Any? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RuleStore.reportDetected(rule, detail)
    }
}
