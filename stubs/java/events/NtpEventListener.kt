// Stand-in for the event listener of a true-time library (not served from Maven Central), as
// app/ntp/NtpClock.kt calls it.
package events

import java.util.Date

interface NtpEventListener {
    /** A synced time is being handed out. */
    fun onTimeReturned(trueTime: Date)

    /** An SNTP result is about to be kept. */
    fun onResultStored(ntpResult: LongArray)
}
