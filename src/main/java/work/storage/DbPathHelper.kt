/*
 * Holds a log tag and the suffixes of the journal, shared-memory and write-ahead-log files SQLite
 * keeps beside a database.
 */
package work.storage

import androidx.work.Logger

object DbPathHelper {
    val TAG = Logger.tagWithPrefix("WrkDbPathHelper")
    val SIDECAR_SUFFIXES = arrayOf(
        "-journal", "-shm", "-wal"
    )
}
