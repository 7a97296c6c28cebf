package app.kill

import android.os.Process
import app.config2.AppProtectLauncher

/** Closes the app: finishes its activities and ends its process. */
object KillRunnable {
    val runnable: () -> Unit = {
        AppProtectLauncher.getCurrentActivity()?.finishAffinity()
        Process.killProcess(Process.myPid())
    }

    val instance: () -> Unit
        get() = runnable
}
