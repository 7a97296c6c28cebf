/*
 * Lazily creates a single shared DetectorCore and reuses it; the context passed on later calls is
 * ignored.
 */
package app.scan2

import android.content.Context

object DetectorFactory {
    fun getDetector(context: Context): DetectorCore {
        if (DetectorCore.instance == null) {
            DetectorCore.instance = DetectorCore(context)
        }
        return DetectorCore.instance!!
    }
}
