package app.scan

/** Off-hook: a voice call is connected, so the monitored rule is reported unsafe. */
internal class CallConnectedAction(private val callController: CallMonitor) {

    suspend fun run() {
        callController.log("CALL_MONITOR", "Connected")
        // Nothing is reported when no rule is being monitored.
        callController.currentRule?.let { rule ->
            callController.onUnsafe(rule, "Active Voice Call Connected")
        }
    }
}
