/*
 * Binds to SEService, waits up to TIMEOUT_MS for a connection, and turns the text read from
 * DeviceStateService into a PolicyResult passed to one callback. start posts the bind to the main
 * looper. PolicyConnection then reads the state, calls complete with parse's output and asks for
 * unbind. If no connection comes first, timeoutRunnable completes with a TIMEOUT result. The
 * finished flag, shared with PolicyConnection, lets complete deliver one result per start. Bind
 * failures and exceptions become default results whose rawPayload names the reason.
 */
package app.selinux.check

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.logging.SecurityHelper
import klo.yui.bnm.SEService
import security.ipc.DeviceStateService
import java.util.concurrent.Executors

class PolicyChecker(
    private val context: Context
) {

    /**
     * Main-thread handler shared with PolicyConnection. The bind, the timeout, callback delivery
     * and the connection's unbind requests are all posted here, so they run in order on the main
     * looper.
     */
    internal val handler = Handler(Looper.getMainLooper())
    /**
     * Set by PolicyConnection on connect; cleared by onServiceDisconnected and by unbind.
     */
    internal var service: DeviceStateService? = null
    /**
     * Callback for the current run. complete takes it and clears it, so it is invoked at most
     * once.
     */
    private var listener: ((PolicyResult) -> Unit)? = null

    /**
     * True only between a successful bindService and unbind, so unbindService is called only for a
     * binding that was made.
     */
    @Volatile
    private var bound = false

    /**
     * Set by complete. timeoutRunnable and PolicyConnection read it to skip reporting once a
     * result exists.
     */
    @Volatile
    internal var finished = false

    /**
     * One connection instance is reused, so unbind passes unbindService the same object that
     * bindService received.
     */
    private val connection = PolicyConnection(this)

    /**
     * Returns early while an earlier run is still pending (listener set, not finished). Otherwise
     * it resets finished and stores the callback before binding, so this run's result reaches this
     * callback. A start after completion binds afresh.
     */
    fun start(callback: (PolicyResult) -> Unit) {
        if (listener != null && !finished)
            return

        finished = false
        listener = callback

        handler.post {
            try {
                val intent = Intent(context, SEService::class.java)

                // With the executor overload, ServiceConnection callbacks run on the shared daemon
                // thread, not on the main thread. A false return means no binding exists, so
                // nothing is marked bound.
                val bindResult =
                    context.bindService(
                        intent,
                        Context.BIND_AUTO_CREATE,
                        executor,
                        connection
                    )

                if (!bindResult) {
                    complete(
                        createDefaultResult("BIND_FAILED")
                    )
                    return@post
                }

                // Marked before the timeout is scheduled, so any later unbind releases this
                // binding.
                bound = true

                // The timeout is armed only after a successful bind. onServiceConnected cancels
                // it; otherwise it fires after 15000 ms.
                handler.postDelayed(
                    timeoutRunnable,
                    TIMEOUT_MS
                )

            } catch (_: Exception) {
                // Any exception from binding, such as a SecurityException, ends the run with
                // BIND_EXCEPTION.
                complete(
                    createDefaultResult("BIND_EXCEPTION")
                )
            }
        }
    }

    // Delivers only the first result; later calls are ignored.
    internal fun complete(result: PolicyResult) {
        // The first caller wins. For example, a TIMEOUT arriving after a parsed result returns
        // here and is dropped.
        if (finished)
            return

        finished = true

        // The listener is taken and cleared before posting, so the callback runs once on the main
        // thread, after the current handler task.
        val callback = listener
        listener = null

        if (callback != null) {
            handler.post {
                callback(result)
            }
        }
    }

    /**
     * Runs on the main handler TIMEOUT_MS after a successful bind. If no result has arrived yet,
     * it reports TIMEOUT and releases the binding itself.
     */
    internal val timeoutRunnable = Runnable {
        if (!finished) {
            complete(
                createDefaultResult("TIMEOUT")
            )
            unbind()
        }
    }

    /**
     * Can run more than once. It always removes a pending timeout and clears service, but calls
     * unbindService only while bound is true.
     */
    internal fun unbind() {
        handler.removeCallbacks(timeoutRunnable)

        if (bound) {
            bound = false

            // unbindService throws if the connection is no longer registered; runCatching absorbs
            // that so service is still cleared.
            runCatching {
                context.unbindService(connection)
            }
        }

        service = null
    }

    companion object {
        const val TIMEOUT_MS = 15000L
        /**
         * One daemon thread, shared by every PolicyChecker, receives connection callbacks, so they
         * run one at a time and do not keep the process alive.
         */
        private val executor = Executors.newSingleThreadExecutor { runnable ->
            Thread(runnable, "SELinuxPolicyChecker").apply {
                isDaemon = true
            }
        }

        /**
         * detected and all seven flags are false, and rawPayload holds the given reason (or, from
         * parse, the original payload).
         */
        internal fun createDefaultResult(reason: String): PolicyResult {
            return PolicyResult(
                detected = false,
                domainValid = false,
                fileValid = false,
                mDomainValid = false,
                mFileValid = false,
                lFileValid = false,
                xFileValid = false,
                xDataValid = false,
                rawPayload = reason
            )
        }

        /**
         * Only exact lowercase text counts. For example, "TRUE" or "1" gives null, so the flag
         * reads as unknown rather than false.
         */
        private fun String.parseBooleanOrNull(): Boolean? {
            return when (this) {
                "true" -> true
                "false" -> false
                else -> null
            }
        }

        // Parses the service's KEY=value lines into a result.
        fun parse(payload: String): PolicyResult {
            // Blank input, including the empty string PolicyConnection passes when the service
            // returns null, gives the default result with that text as rawPayload.
            if (payload.isBlank()) {
                return createDefaultResult(payload)
            }

            return try {
                // Lines with no '=' or a leading '=' are dropped. The split is at the first '=',
                // so "A=b=c" maps A to "b=c"; a repeated key keeps its last value.
                val values = payload
                    .lineSequence()
                    .mapNotNull { line ->
                        line.indexOf('=')
                            .takeIf { index -> index > 0 }
                            ?.let { index ->
                                val key = line.substring(0, index)
                                    .trim()

                                val value = line.substring(index + 1)
                                    .trim()

                                val key2 = key
                                val value2 = value

                                Pair(key2, value2)
                            }
                    }
                    .toMap()

                val domainValid =
                    values["DOMAIN_VALID"]
                        ?.parseBooleanOrNull()

                val fileValid =
                    values["FILE_VALID"]
                        ?.parseBooleanOrNull()

                val mDomainValid =
                    values["M_DOMAIN_VALID"]
                        ?.parseBooleanOrNull()

                val mFileValid =
                    values["M_FILE_VALID"]
                        ?.parseBooleanOrNull()

                val lFileValid =
                    values["L_FILE_VALID"]
                        ?.parseBooleanOrNull()

                val xFileValid =
                    values["X_FILE_VALID"]
                        ?.parseBooleanOrNull()

                val xDataValid =
                    values["X_DATA_VALID"]
                        ?.parseBooleanOrNull()

                // Unlike the flags above, these two gates require the exact text "1"; any other
                // value, or no value, means false.
                val controlsPassed =
                    values["CONTROLS_PASSED"] == "1"

                val resultsStable =
                    values["RESULTS_STABLE"] == "1"

                // Both gates must pass and at least one flag must have parsed as true. For
                // example, CONTROLS_PASSED=1, RESULTS_STABLE=1 and L_FILE_VALID=true give true,
                // but with RESULTS_STABLE=0 the result is false.
                val detected =
                    controlsPassed &&
                            resultsStable &&
                            (domainValid == true ||
                                    fileValid == true ||
                                    mDomainValid == true ||
                                    mFileValid == true ||
                                    lFileValid == true ||
                                    xFileValid == true ||
                                    xDataValid == true)

                PolicyResult(
                    detected = detected,
                    domainValid = domainValid,
                    fileValid = fileValid,
                    mDomainValid = mDomainValid,
                    mFileValid = mFileValid,
                    lFileValid = lFileValid,
                    xFileValid = xFileValid,
                    xDataValid = xDataValid,
                    rawPayload = payload
                )

            } catch (error: Exception) {
                // A parsing exception is logged and answered with a default result that keeps the
                // raw payload.
                SecurityHelper.log("SELinuxPolicyChecker", "e:" + error.localizedMessage)

                createDefaultResult(payload)
            }
        }

    }
}
