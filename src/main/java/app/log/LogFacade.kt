package app.log

import android.util.Log

/** The app's log line for what it hands to the security SDK. */
class LogFacade {
    object Logger {
        private const val TAG = "AppLog"

        fun log(message: String) {
            Log.i(TAG, message)
        }
    }
}
