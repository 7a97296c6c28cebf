/*
 * This Android service touches SecurityHelper on bind, start and destroy so that its object gets
 * initialised. On each start it launches ActivityTracker, but only when both an app context and a
 * current activity are available.
 */
package klo.yui.bnm

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.logging.ActivityTracker
import app.logging.SecurityHelper

class LoggingService : Service() {
    val tag = "LoggingService"

    override fun onBind(intent: Intent?): IBinder? {
        // Ensures the helper object is initialised
        SecurityHelper.javaClass
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        SecurityHelper.javaClass
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
            SecurityHelper.javaClass
            ActivityTracker.run {
                if (getAppContext() != null && getCurrentActivity() != null) {
                    start(
                        getAppContext()!!,
                        getCurrentActivity()!!
                    )
                }
            }
        // START_STICKY asks the system to recreate the service after it has been killed.
        return START_STICKY
    }
}
