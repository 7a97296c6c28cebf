// Stand-in for the SNTP client interface of a true-time library (not served from Maven Central),
// as app/ntp/NtpClock.kt calls it: it reads the two times kept in an SNTP result array.
package sntp

interface SntpClient {
    /** The server's time (ms since the epoch) when the response was received. */
    fun responseTime(ntpResult: LongArray): Long

    /** The device's uptime (SystemClock.elapsedRealtime) when the response was received. */
    fun responseUptime(ntpResult: LongArray): Long
}
