/*
 * One day in milliseconds, 86,400,000, computed with TimeUnit.
 */
package work.storage

import java.util.concurrent.TimeUnit

object Durations {
    val ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1)
}
