package app.monitor

import klo.yui.bnm.cachedExpectedRuleIds
import kotlinx.coroutines.CoroutineScope

/**
 * The shared source of probe cycles: its tracker waits, each cycle, for the rule ids the native
 * layer expects.
 */
class ProbeSource(val scope: CoroutineScope) {
    var cycleTracker: CycleTracker? = CycleTracker({ cachedExpectedRuleIds().toSet() }, CYCLE_TIMEOUT_MS)

    companion object {
        const val CYCLE_TIMEOUT_MS = 30_000L

        @JvmField
        var instance: ProbeSource? = null

        @JvmStatic
        fun getInstance(): ProbeSource? = instance
    }
}
