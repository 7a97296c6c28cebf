package LogFacade

import android.util.Log

/** The app's debug log (EncryptionUtil, SharedPrefDataSource, the leave screens, AlarmBrodcast). */
object Logger {
    private const val TAG = "Attendance"

    val getInstance: Logger get() = this

    fun d(message: String) {
        Log.d(TAG, message)
    }

    fun log(message: String) {
        Log.i(TAG, message)
    }

    fun e(throwable: Throwable, message: String) {
        Log.e(TAG, message, throwable)
    }
}
