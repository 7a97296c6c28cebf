/*
 * Contract for a clock that reports its sync state and current time.
 */
package app.ntp

import kotlinx.coroutines.Job
import java.util.Date

interface TimeSource {
    fun isSynced(): Boolean
    @Throws(IllegalStateException::class)
    fun currentTime(): Date
    val status: Job
}
