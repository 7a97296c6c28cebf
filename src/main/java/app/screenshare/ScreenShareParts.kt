package app.screenshare

import android.hardware.display.DisplayManager

/** Guards the screen-mirroring detection (one detector at a time). */
class DetectionLock

/** Listens to display changes while the mirroring detection enumerates the displays. */
class DisplayChangeListener : DisplayManager.DisplayListener {
    override fun onDisplayAdded(displayId: Int) {}
    override fun onDisplayRemoved(displayId: Int) {}
    override fun onDisplayChanged(displayId: Int) {}
}

/** The overlay-display check's helper (ScreenShareDetector keeps one). */
class ScreenShareHelper
