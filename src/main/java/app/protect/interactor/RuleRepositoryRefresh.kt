/*
 * Asks the ScanUtils singleton to refresh, with no error handling here.
 */
package app.protect.interactor

import app.scan.ScanUtils
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.ruleRepositoryRefresh() {
    ScanUtils.instance.refresh()
}
