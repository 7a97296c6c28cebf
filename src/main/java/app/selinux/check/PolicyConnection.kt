/*
 * Receives PolicyChecker's bind callbacks on its executor thread and reads the state string once.
 * It hands the parsed result to complete, then posts an unbind to the main handler. A disconnect
 * before any result reports SERVICE_DISCONNECTED. Both paths end in unbind, which also cancels the
 * timeout.
 */
package app.selinux.check

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import security.ipc.DeviceStateServiceStub

class PolicyConnection(
    private val owner: PolicyChecker
) : ServiceConnection {

    override fun onServiceConnected(
        name: ComponentName,
        binder: IBinder
    ) {
        try {
            // The timeout is cancelled before the read, so a slow deviceState call cannot be
            // overtaken by a TIMEOUT result.
            owner.handler.removeCallbacks(
                owner.timeoutRunnable
            )

            owner.service =
                DeviceStateServiceStub.asInterface(binder)

            val state =
                owner.service?.deviceState ?: ""

            owner.complete(
                PolicyChecker.parse(state)
            )

        } catch (error: Exception) {

            // A failure while reading or converting the binder reports SERVICE_ERROR instead of
            // the parsed state.
            owner.complete(
                PolicyChecker.createDefaultResult("SERVICE_ERROR")
            )

        } finally {

            // Posted in finally, so the binding is released even after an exception.
            owner.handler.post {
                unbindAfterConnect()
            }
        }
    }

    override fun onServiceDisconnected(
        name: ComponentName
    ) {
        owner.service = null

        // If a result was already delivered, the disconnect only triggers the unbind below.
        if (!owner.finished) {
            owner.complete(
                PolicyChecker.createDefaultResult(
                    "SERVICE_DISCONNECTED"
                )
            )
        }

        owner.handler.post {
            unbindAfterDisconnect()
        }
    }

    private fun unbindAfterConnect() {
        owner.unbind()
    }

    private fun unbindAfterDisconnect() {
        owner.unbind()
    }
}
