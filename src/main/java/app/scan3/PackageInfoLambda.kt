package app.scan3

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Semaphore
import android.content.pm.PackageInfo
import app.model.InstalledAppMetaData

/** Captures [session], [info], and [sourceCollector]. */
class PackageInfoLambda(
    private val session: Semaphore,
    private val sourceCollector: PackageCollector,
    private val info: PackageInfo
) {
    suspend operator fun invoke(scope: CoroutineScope): InstalledAppMetaData? {
        scope.coroutineContext.ensureActive()
        // Released in finally so every acquire() is paired with release(), even when toAppInfo throws or is
        // cancelled.
        session.acquire()
        return try {
            sourceCollector.toAppInfo(info)
        } finally {
            session.release()
        }
    }
}
