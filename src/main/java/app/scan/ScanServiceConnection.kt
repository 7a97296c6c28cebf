/*
 * When binding succeeds, the binder is wrapped and kept in ScanUtils.isolatedService for other
 * code to use. The service's isolation flag then decides between launching a reporter on an IO
 * coroutine and dispatching rule 219 from the activity holder. Disconnection is only logged and
 * does not clear the stored interface.
 */
package app.scan

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import app.config2.AppState
import security.ipc.IsolatedServiceStub
import klo.yui.bnm.NativeInteractor
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.logging.SecurityHelper

/**
 * Connection to the isolated service: stores its interface in [ScanUtils.isolatedService], then
 * either starts [MagiskMountReporter] or dispatches rule 219.
 */
class ScanServiceConnection : ServiceConnection {

    override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
        try {
            ScanUtils.isolatedService = IsolatedServiceStub.asInterface(iBinder)
            SecurityHelper.i("ScanCore", "onServiceConnected :" + ScanUtils.isolatedService)
            val svc = ScanUtils.isolatedService!!
            val isIsolated = svc.isIsolated

            // The reporter runs if the service says it is isolated or if the native server log is
            // non-empty. The isolation flag is passed to it either way.
            if (isIsolated || NativeInteractor.printServerLog().isNotEmpty()) {
                GlobalScope.launch(
                    kotlinx.coroutines.Dispatchers.IO,
                    block = { MagiskMountReporter(isIsolated).report() }
                )
            } else {
                // When findRule returns null nothing is dispatched. A null activityHolder throws,
                // and the catch below handles it.
                AppState.activityHolder!!.findRule(219)?.let { rule ->
                    RuleStore.dispatch(rule.ruleid, rule)
                }
            }
        } catch (e: Exception) {
            SecurityHelper.e("ScanCore", "Exception :: " + e.message, e)
        }
    }

    override fun onServiceDisconnected(componentName: ComponentName) {
        SecurityHelper.i("ScanCore", "onServiceDisconnected : $componentName")
    }
}
