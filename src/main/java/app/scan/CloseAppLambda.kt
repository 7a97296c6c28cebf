/*
 * Waits 500 ms, opens the rule's redirect URL, logs a trace line, starts killall() on a daemon
 * thread, then shows a native toast without waiting for that thread.
 */
package app.scan

import android.util.Log
import app.config2.ProtectionController
import app.model.DisplayRule
import klo.yui.bnm.NativeInteractor
import kotlinx.coroutines.delay
import kotlin.concurrent.thread

class CloseAppLambda(
    private val info: DisplayRule
) {

    suspend fun close() {
        delay(500)

        // A null redirecturl throws here, before the try, so nothing after this line runs.
        ActionUtils.openRedirectUrl(ProtectionController.appContext, info.redirecturl!!)

        try {
            // First frame of a fresh stack trace identifies where the close was triggered
            val element = Throwable("sx-caller-trace").stackTrace.firstOrNull()
            Log.e(
                "KillCore",
                "sx triggered to close from ${element?.className}.${element?.methodName}(${element?.fileName}:${element?.lineNumber})"
            )
            // Being a daemon, this thread never keeps the process alive by itself.
            thread(isDaemon = true) { killall() }
        } catch (e: Throwable) {
        }

        NativeInteractor.dotoast496(
            ProtectionController.appContext.applicationContext,
            NativeInteractor.decodeCpp("")
        )
    }
}
