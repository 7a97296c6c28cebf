/*
 * Starts screen-share detection once per process. The first call stores the application context,
 * the rule and the DisplayManager in ScreenShareDetector. It then registers the shared display
 * listener on the main handler and runs an initial overlay-display check.
 */
package app.screenshare

import android.content.Context
import android.hardware.display.DisplayManager
import app.model.Rule

class DetectionInitLambda(private val context: Context, private val rule: Rule) {

    operator fun invoke() {
        // Every call after the first returns here, because checked is already true.
        if (!ScreenShareDetector.checked.compareAndSet(false, true)) return

        ScreenShareDetector.appContext = context.applicationContext;
        ScreenShareDetector.rule = rule
        ScreenShareDetector.displayManager =
            ScreenShareDetector.appContext!!.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager

        if (ScreenShareDetector.checked.get() && ScreenShareDetector.started.compareAndSet(false, true)) {
            ScreenShareDetector.displayManager.registerDisplayListener(
                ScreenShareDetector.helper,
                ScreenShareDetector.mainHandler
            )
            ScreenShareDetector.detectOverlayDisplay()
        }

    }
}
