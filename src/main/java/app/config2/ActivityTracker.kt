package app.config2

import android.app.Activity

/** The activity tracking of [AppProtectLauncher], for the SDK's helpers. */
class ActivityTracker private constructor() {
    companion object {
        @JvmField
        val instance = ActivityTracker()
    }

    fun getCurrentActivity(): Activity? = AppProtectLauncher.getCurrentActivity()
}
