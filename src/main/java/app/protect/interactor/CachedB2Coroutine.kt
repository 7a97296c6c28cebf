package app.protect.interactor

import app.model.DisplayRule
import app.monitor.RuleDispatcher
import app.monitor.ProbeSource
import klo.yui.bnm.NativeInteractor
import kotlinx.coroutines.CoroutineScope

class CachedB2Coroutine(private val rule: DisplayRule) {
    /**
     * The native value is read even when there is no tracker. It is then dropped and nothing is
     * dispatched.
     */
    suspend fun CoroutineScope.execute() {
        // 1. Read the cached value from the native interactor
        val seed = NativeInteractor.getCachedB2()
        
        // 2. Dispatch the rule with it when the probe source and its tracker exist
        ProbeSource.getInstance()?.cycleTracker?.let { tracker ->
            RuleDispatcher.dispatch(tracker, rule, seed)
        }
    }
}
