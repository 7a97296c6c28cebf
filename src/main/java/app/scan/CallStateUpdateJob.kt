/*
 * Logs the call monitor's state and, only when active is true, also calls onSafe on the given
 * CallMonitor; otherwise it only logs Idle.
 */
package app.scan

internal class CallStateUpdateJob(
    private val active: Boolean,
    private val callController: CallMonitor
) {

    suspend fun run() {
        if (active) {
            callController.log(
                "CALL_MONITOR",
                "Disconnected"
            )

            callController.onSafe(0xDF)
        } else {
            callController.log(
                "CALL_MONITOR",
                "Idle"
            )
        }
    }
}
