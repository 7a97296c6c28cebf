/*
 * Keeps the latest SNTP result and reports the current time from it, adding the uptime since the
 * response; storeResult must run before currentTime.
 */
package app.ntp

import android.os.SystemClock
import java.util.Date
import java.util.concurrent.atomic.AtomicReference
import events.NtpEventListener
import sntp.SntpClient

class NtpClock(val sntp: SntpClient, val listener: NtpEventListener) {

    var lastResult = AtomicReference<LongArray?>()

    fun isSynced() = lastResult.get() != null

    /**
     * With no stored result, the !! below throws, so check isSynced first.
     */
    fun currentTime(): Date {
        val result = lastResult.get()
        val respTime = sntp.responseTime(result!!)
        val bootTime = sntp.responseUptime(result)
        // Example: a response at 1000 ms with uptime 500, read at uptime 800, gives 1300.
        val now = SystemClock.elapsedRealtime()
        // Advance the synced time by the uptime elapsed since the response
        val date = Date(respTime + (now - bootTime))
        listener.onTimeReturned(date)
        return date
    }

    fun storeResult(ntpResult: LongArray) {
        // The listener hears of the result before it becomes visible.
        listener.onResultStored(ntpResult)
        lastResult.set(ntpResult)
    }

}
