/*
 * Groups the four memory-map signals that MapsAnomalyChecker builds and MapsAnomalyReporter reads.
 */
package app.maps

data class MapsAnomalyResult(
    val writableExec: MapsSignal,
    val anonymousExec: MapsSignal,
    val swappedExec: MapsSignal,
    val sharedDirtyExec: MapsSignal,
)
