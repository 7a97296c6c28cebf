/*
 * Suspends while collecting the source's probe flow into a VulnerabilityFilterCollector that wraps
 * a ProbeFlowProvider for the same source.
 */
package app.monitor

import kotlinx.coroutines.CoroutineScope

class VerdictCollectLambda(private val source: ProbeSource) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        source.probe.flow.collect(
            VulnerabilityFilterCollector(ProbeFlowProvider(source))
        )
    }
}
