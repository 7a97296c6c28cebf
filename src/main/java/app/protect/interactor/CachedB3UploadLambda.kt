/*
 * Dispatches this rule together with the native cached value through the probe source's cycle
 * tracker; it does nothing if either is null.
 */
package app.protect.interactor

import app.model.DisplayRule
import app.monitor.ProbeSource
import app.monitor.RuleDispatcher
import klo.yui.bnm.NativeInteractor

internal suspend fun DisplayRule.cachedB3UploadLambda() {
  val cachedB3 = NativeInteractor.cachedB3
  ProbeSource.instance?.cycleTracker?.let { RuleDispatcher.dispatch(it, this, cachedB3) }
}
