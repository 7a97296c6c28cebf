package app.monitor

/** Supplies the rule ids a cycle waits for. */
typealias RuleIdsProvider = () -> Set<Int>

enum class Verdict { SAFE, UNSAFE, ERROR }

enum class OverallVerdict { SAFE, UNSAFE, INCONCLUSIVE }

/** One rule's answer within a cycle. */
data class RuleResult(val ruleId: Int, val verdict: Verdict, val message: String = "")

/** What a CycleTracker emits: per-rule updates, then the aggregated verdict. */
sealed class VerdictEvent

data class ResultUpdate(val cycleId: Long, val result: RuleResult) : VerdictEvent()
