/*
 * Immutable snapshot of one scan cycle's per-rule results, outcome counts and timestamps, with
 * derived durations and a text summary.
 */
package app.model

data class ScanProgress(
    val cycleId: Long,
    val overall: String,
    val results: Map<Int, MappingRegion>,
    val safeCount: Int,
    val unsafeCount: Int,
    val errorCount: Int,
    val startedAtMs: Long,
    val completedAtMs: Long
) {
    val totalDurationMs get() = completedAtMs - startedAtMs
    val ruleIds get() = results.keys
    val ruleDurations get() = results.mapValues { it.value.durationFromStartMs }
    /**
     * For overall "DONE", a 120 ms span and rules 1 and 2 taking 40 and 90 ms: "DONE total=120ms
     * [1:40, 2:90]".
     */
    val summary get() = "$overall total=${totalDurationMs}ms ${ruleDurations.entries.joinToString(prefix="[", postfix="]"){ "${it.key}:${it.value}" }}"
}
