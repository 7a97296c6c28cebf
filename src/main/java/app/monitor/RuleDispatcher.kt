package app.monitor

import app.model.DisplayRule

/**
 * Hands a shown or recorded rule to the probe cycle as its verdict: the rule's status name when it
 * is one of SAFE, UNSAFE or ERROR, else UNSAFE (a rule is shown because it found its condition).
 * The native probe seed goes with it as the message.
 */
object RuleDispatcher {
    suspend fun dispatch(tracker: CycleTracker, rule: DisplayRule, seed: String) {
        val code = rule.vulnerabilityCode ?: return
        val verdict = Verdict.values().firstOrNull { it.name == rule.vulnerabilityName } ?: Verdict.UNSAFE
        tracker.recordResult(RuleResult(code, verdict, seed))
    }
}
