/*
 * Reports the rule as unsafe to the monitor, citing a connected internet call.
 */
package app.scan

import app.model.Rule

internal class ConnectedCallLogAction(
    private val logger: AudioSafetyMonitor,
    private val rule: Rule
) {

    suspend fun run() {
        logger.onUnsafe(rule, "Active Internet Call Connected")
    }
}
