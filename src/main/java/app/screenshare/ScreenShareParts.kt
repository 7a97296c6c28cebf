package app.screenshare

import android.hardware.display.DisplayManager
import kotlinx.coroutines.sync.Mutex

/** Guards the screen-mirroring detection (one detector at a time). */
class DetectionLock : Mutex by Mutex()

/** Listens to display changes while the mirroring detection enumerates the displays. */
class DisplayChangeListener : DisplayManager.DisplayListener {
    override fun onDisplayAdded(displayId: Int) {}
    override fun onDisplayRemoved(displayId: Int) {}
    override fun onDisplayChanged(displayId: Int) {}
}

/**
 * The overlay-display check's listener (DetectionInitLambda registers it): a display that comes
 * up or changes is looked at again for a non-secure presentation display.
 */
class ScreenShareHelper : DisplayManager.DisplayListener {
    override fun onDisplayAdded(displayId: Int) = ScreenShareDetector.detectOverlayDisplay()
    override fun onDisplayRemoved(displayId: Int) {}
    override fun onDisplayChanged(displayId: Int) = ScreenShareDetector.detectOverlayDisplay()
}
