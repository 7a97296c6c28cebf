/*
 * Drops apps that the store bundle already knows: those whose bundle key is in the good set, or
 * whose package name is in the stored bad-name set. Any failure other than cancellation is logged
 * and the input list is returned unfiltered.
 */
package app.scan3

import app.logging.SecurityHelper
import app.model.InstalledAppMetaData
import java.util.concurrent.CancellationException

class FilterPackagesLambda(
    private val bundle: StoreBundle,
    private val apps: List<InstalledAppMetaData>
) {
    suspend operator fun invoke(): List<InstalledAppMetaData> {
        return try {
            val goods = bundle.goodApps.loadGoodApps()
            val bads = JsonSetParser.parseSet(
                bundle.badPackages.prefs
                    ?.getValue("", "app_protectt_i4c_bad_pkg_names")
                    ?.toString()
            )
            // With both sets empty nothing can match, so the input list is returned as is.
            if (goods.isEmpty() &&
                bads.isEmpty()
            ) {
                return apps
            }
            apps.filterNot {
                goods.contains(
                    bundle.keyOf(
                        it
                    )
                ) || bads.contains(it.packageName)
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation is not swallowed by the generic catch below.
            throw e
        } catch (e: Exception) {
            SecurityHelper.instance.log("ScanCache", "Filter failed", e)
            apps
        }
    }
}
