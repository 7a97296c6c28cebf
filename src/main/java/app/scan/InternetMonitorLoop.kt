/*
 * Polls the audio mode of the owning AudioSafetyMonitor and treats MODE_IN_COMMUNICATION as a
 * connected internet call. Work happens only when that state differs from owner.monitoring. A
 * connect launches connectedCallLogAction for the current rule on Dispatchers.IO, and a disconnect
 * launches reportLambda. The loop ends when the scope is cancelled or owner.started turns false.
 */
package app.scan

import android.media.AudioManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class InternetMonitorLoop(
    private val owner: AudioSafetyMonitor
) {

    suspend fun run(scope: CoroutineScope) {

        var delayMs = 1500L

        while (scope.isActive && owner.started.get()) {

            val isCallConnected =
                owner.audioManager.mode ==
                        AudioManager.MODE_IN_COMMUNICATION

            if (isCallConnected != owner.monitoring) {

                owner.monitoring = isCallConnected

                if (isCallConnected) {

                    owner.log(
                        "INTERNET_CALL_MONITOR",
                        "Internet call connected"
                    )

                    owner.currentRule?.let { rule ->

                        scope.launch(Dispatchers.IO) {

                            connectedCallLogAction(
                                monitor = owner,
                                rule = rule
                            )
                        }
                    }

                    // Polling speeds up to 600 ms during a call and returns to 1500 ms after it
                    // ends. The delay is shortened even when currentRule is null and nothing was
                    // launched.
                    delayMs = 600L

                } else {

                    owner.log(
                        "INTERNET_CALL_MONITOR",
                        "Internet call disconnected"
                    )

                    scope.launch(Dispatchers.IO) {

                        reportLambda(
                            owner = owner
                        )
                    }

                    delayMs = 1500L
                }
            }

            delay(delayMs)
        }
    }
}
