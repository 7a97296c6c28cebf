package klo.yui.bnm

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.logging.SecurityHelper
import nativeloader.NativeLoader
import security.ipc.IsolatedServiceStub

/**
 * The isolated service of rule 219: in its own process it asks the native layer whether a Magisk
 * mount path is visible; ScanServiceConnection reports the answer.
 */
class IsolatedService : Service() {

    private val binder = object : IsolatedServiceStub() {
        override fun isIsolated(): Boolean = try {
            NativeLoader.awaitOrLoad()
            NativeInteractor.isMagiskMountPathIdentify()
        } catch (e: Throwable) {
            // Without the native probe nothing is found.
            SecurityHelper.log("IsolatedService", e.toString())
            false
        }
    }

    override fun onBind(intent: Intent?): IBinder = binder
}
