package app.scan3

import N4.F0_2
import N4.N_2
import W4.h_2
import android.content.pm.PackageInfo
import app.model.InstalledAppMetaData

/** Captures [session], [info], and [sourceCollector]. */
class PackageInfoLambda(
    private val session: h_2,
    private val sourceCollector: PackageCollector,
    private val info: PackageInfo
) {
    suspend operator fun invoke(scope: N_2): InstalledAppMetaData? {
        F0_2.i(
            scope.e()
        )
        // Released in finally so every d() is paired with a(), even when toAppInfo throws or is
        // cancelled.
        session.d()
        return try {
            sourceCollector.toAppInfo(info)
        } finally {
            session.a()
        }
    }
}
