/*
 * Releases the overlay probe's resources after a timeout. invoke waits five seconds and then,
 * unless the probe's state is 0 or already 7, posts releaseResources to the current activity's UI
 * thread. releaseResources undoes each set-up step by state level, ignores errors and always ends
 * at state 7.
 */
package app.screenshare

import android.media.ImageReader
import app.config2.AppProtectLauncher
import app.logging.SecurityHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ResourceReleaseLambda(private val scope: CoroutineScope, private val controller: OverlayScreenProbe) {


    suspend operator fun invoke(){
        try {
            delay(5000L);
            if (controller.state == 0) return

            // 7 means the resources have already been released
            if (controller.state < 7) {
                val activity = AppProtectLauncher.instance.currentActivity
                activity!!.runOnUiThread {
                    releaseResources(scope, controller)
                }
            }
        } catch (e: Exception) {
            SecurityHelper.getInstance().log("ScreenSharePreventionUtils", e.message.toString())
        }
    }
    companion object {
        fun releaseResources(scope: CoroutineScope, controller: OverlayScreenProbe) {
            try {
                // Higher states include the lower ones. For example, state 2 skips removing the
                // view but releases the virtual display and closes the reader.
                if (controller.state >= 3)
                    controller.windowManager.removeViewImmediate(controller.overlayView)
                if (controller.state >= 2)
                    controller.virtualDisplay.release()
                if (controller.state >= 1)
                    controller.imageReader.close()
            } catch (e: Throwable) {
            }
            controller.state = 7
        }
    }
}
