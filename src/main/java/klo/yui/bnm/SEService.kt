package klo.yui.bnm

import ai.protectt.app.security.main.selinux.SelinuxProbeBridge
import android.app.Service
import android.content.Intent
import android.os.IBinder
import security.ipc.DeviceStateServiceStub

/**
 * The isolated service that runs in the app zygote's child: it hands the SELinux snapshot taken by
 * [AppZygotePreload] to the binding PolicyChecker. Without a snapshot the state is "", which the
 * checker reads as the default (nothing detected) result.
 */
class SEService : Service() {

    private val binder = object : DeviceStateServiceStub() {
        override fun getDeviceState(): String = SelinuxProbeBridge.preloadData ?: ""
    }

    override fun onBind(intent: Intent?): IBinder = binder
}
