/*
 * When the named runtime module is installed, schedules a scan through DataHelper and starts the
 * rule's scan through ScanUtils. The callback it passes binds IsolatedService from the current
 * activity using the shared ScanUtils.serviceConnection. Exceptions raised inside run are logged.
 */
package app.scan

import android.content.Context
import android.content.Intent
import app.config2.AppProtectLauncher
import app.config2.AppState
import app.config2.ProtectionController
import app.logging.SecurityHelper
import app.model.Rule
import klo.yui.bnm.IsolatedService
import kotlinx.coroutines.CoroutineScope

internal object ModuleScanLambda {

    private fun bindScanService() {
        val registerIntent = Intent(
            AppProtectLauncher.currentActivity!!,
            IsolatedService::class.java
        )

        // BIND_AUTO_CREATE creates the service if it is not already running. currentActivity must
        // be non-null when the callback runs, or the !! throws NullPointerException.
        AppProtectLauncher.currentActivity!!.bindService(
            registerIntent,
            ScanUtils.serviceConnection,
            Context.BIND_AUTO_CREATE
        )
    }

    suspend fun run(
        scanScope: CoroutineScope,
        ruleItem: Rule
    ) {
        try {

            if (AppState.isModuleInstalled(
                    ProtectionController.getContext(),
                    "ai.protectt.app.runtime.module.iop"
                )
            ) {

                DataHelper.scheduleScan(219)

                ScanUtils.startScan(
                    ruleItem
                ) { bindScanService() }
            }

        } catch (e: Exception) {
            SecurityHelper.log("ScanCore", e.toString(), e)
        }
    }

}
