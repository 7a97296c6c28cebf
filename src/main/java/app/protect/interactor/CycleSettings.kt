package app.protect.interactor

import app.logging.SecurityHelper
import app.monitor.AggregatedVerdict
import app.monitor.ProbeSource

/** Follows the probe cycles of the shared probe source and logs each cycle's verdict. */
internal object CycleSettings {
  suspend fun run() {
    val tracker = ProbeSource.instance?.cycleTracker ?: return
    tracker.events.collect { event ->
      if (event is AggregatedVerdict) {
        SecurityHelper.log("CycleSettings", "cycle ${event.cycleId}: ${event.overall} safe=${event.safeCount} unsafe=${event.unsafeCount} error=${event.errorCount}")
      }
    }
  }
}
