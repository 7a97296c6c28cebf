/*
 * Final event of one monitoring cycle, holding each rule's result, verdict counts and timing.
 * completedAtMs defaults to the moment it is constructed.
 */
package app.monitor

data class AggregatedVerdict(
    val cycleId: Long,
    val results: Map<Int, RuleResult>,
    val overall: OverallVerdict,
    val safeCount: Int,
    val unsafeCount: Int,
    val errorCount: Int,
    val startedAtMs: Long,
    val completedAtMs: Long = System.currentTimeMillis()
) : VerdictEvent()
