/*
 * Runs one rule-evaluation cycle at a time and turns the rule results into events. startCycle
 * resets the state, asks the provider which rule ids to expect, and arms a timeout. recordResult
 * keeps the first result for each expected rule and emits a ResultUpdate for it. Once every
 * expected id has reported, or the timeout fills the missing ids with ERROR results, an
 * AggregatedVerdict follows. Results and cycle fields are changed only under the mutex, and events
 * are emitted to the shared flow after the lock is released. Starting a new cycle discards the
 * previous cycle's results and cancels its timeout.
 */
package app.monitor

import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class CycleTracker(
    private val expectedRuleIdsProvider: RuleIdsProvider,
    private val timeoutMs: Long
) {
    private val mutex = Mutex(false)
    /**
     * Gives each cycle a unique, increasing id, starting at 1.
     */
    private val cycleCounter = AtomicLong(0)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private var currentCycleId: Long = 0L
    private var expectedRuleIds = emptySet<Int>()
    private val results = mutableMapOf<Int, RuleResult>()
    /**
     * True only while a cycle is waiting for results. recordResult ignores every call while it is
     * false.
     */
    private var collecting = false
    private var timeoutJob: Job? = null
    private var startedAtMs = 0L

    /**
     * With no replay, collectors see only events emitted after they subscribe. When the 64-slot
     * buffer is full, emit suspends rather than dropping events.
     */
    private val eventChannel = MutableSharedFlow<VerdictEvent>(replay = 0, extraBufferCapacity = 64, onBufferOverflow = BufferOverflow.SUSPEND)
    val events = eventChannel.asSharedFlow()

    suspend fun startCycle(): Long {
        val emitList = mutableListOf<VerdictEvent>()
        val cycleId = mutex.withLock {
            timeoutJob?.cancel()
            timeoutJob = null

            results.clear()
            collecting = false

            val newId = cycleCounter.incrementAndGet()
            currentCycleId = newId
            startedAtMs = System.currentTimeMillis()
            expectedRuleIds = expectedRuleIdsProvider()

            // With no expected rules, the verdict is built at once from the empty results. Zero
            // SAFE results make it INCONCLUSIVE.
            if (expectedRuleIds.isEmpty()) {
                emitList += buildVerdict(newId)
            } else {
                collecting = true
            }

            newId
        }

        emitList.forEach { eventChannel.emit(it) }

        // The timeout is armed only when no verdict was emitted, which means the cycle is still
        // collecting.
        if (emitList.isEmpty()) {
            timeoutJob = scope.launch {
                delay(timeoutMs)
                val timeoutEvents = mutex.withLock {
                    // Does nothing if the cycle finished, or a newer cycle started, during the
                    // delay. Comparing against the captured cycleId stops a stale timer from
                    // touching the new cycle.
                    if (!collecting || currentCycleId != cycleId) return@withLock emptyList()

                    // Rules that have not reported by now are recorded as errors
                    val missing = expectedRuleIds - results.keys
                    val timeoutResults = missing.map { ruleId ->
                        RuleResult(
                            ruleId = ruleId,
                            verdict = Verdict.ERROR,
                            message = "Timeout after ${timeoutMs}ms"
                        ).also { results[ruleId] = it }
                    }

                    val events = mutableListOf<VerdictEvent>()
                    timeoutResults.forEach { events += ResultUpdate(cycleId, it) }
                    events += buildVerdict(cycleId)

                    timeoutJob = null
                    collecting = false

                    events
                }

                timeoutEvents.forEach { eventChannel.emit(it) }
            }
        }

        return cycleId
    }

    suspend fun recordResult(result: RuleResult) {
        val emitList = mutableListOf<VerdictEvent>()

        mutex.withLock {
            if (!collecting) return@withLock
            if (result.ruleId !in expectedRuleIds) return@withLock
            // Later results for a rule that already reported are ignored; the first one counts.
            if (result.ruleId in results) return@withLock

            results[result.ruleId] = result
            emitList += ResultUpdate(currentCycleId, result)

            // Example: with expected ids {1, 2}, the result for 1 emits only an update. The result
            // for 2 then emits an update followed by the verdict.
            if (results.keys.containsAll(expectedRuleIds)) {
                emitList += buildVerdict(currentCycleId)
                timeoutJob?.cancel()
                timeoutJob = null
                collecting = false
            }
        }

        emitList.forEach { eventChannel.emit(it) }
    }

    private fun buildVerdict(cycleId: Long): AggregatedVerdict {
        // The copy keeps the verdict's map unchanged when results is cleared for the next cycle.
        val snapshot = results.toMap()
        val safe = snapshot.values.count { it.verdict == Verdict.SAFE }
        val unsafe = snapshot.values.count { it.verdict == Verdict.UNSAFE }
        val error = snapshot.values.count { it.verdict == Verdict.ERROR }

        // Any UNSAFE result decides the outcome. Otherwise, no SAFE result means INCONCLUSIVE,
        // even when every result is an error. Example: 2 SAFE plus 1 ERROR gives SAFE.
        val overall = when {
            unsafe > 0 -> OverallVerdict.UNSAFE
            safe == 0 -> OverallVerdict.INCONCLUSIVE
            else -> OverallVerdict.SAFE
        }

        return AggregatedVerdict(
            cycleId = cycleId,
            results = snapshot,
            overall = overall,
            safeCount = safe,
            unsafeCount = unsafe,
            errorCount = error,
            startedAtMs = startedAtMs
        )
    }
}
