package app.logging

import android.util.Log

/**
 * The SDK's log: every entry goes to the Android log under its tag. Callers reach it both
 * statically and through [instance]/[getInstance], with the many level names its files use.
 */
object SecurityHelper {
    private const val DEFAULT_TAG = "SecuritySDK"

    @JvmField
    val instance: SecurityHelper = this

    @JvmStatic
    fun getInstance(): SecurityHelper = this

    fun log(tag: String, message: String?, t: Throwable? = null) {
        if (t == null) Log.d(tag, message.toString()) else Log.d(tag, message.toString(), t)
    }

    /** Any other mix of values is joined into one line under the default tag. */
    fun log(vararg parts: Any?) {
        val t = parts.lastOrNull() as? Throwable
        val text = parts.filter { it !== t }.joinToString(" ")
        if (t == null) Log.d(DEFAULT_TAG, text) else Log.d(DEFAULT_TAG, text, t)
    }

    fun i(message: String) = Log.i(DEFAULT_TAG, message)
    fun i(tag: String, message: String?, t: Throwable? = null) = Log.i(tag, message.toString(), t)
    fun d(tag: String, message: String?, t: Throwable? = null) = Log.d(tag, message.toString(), t)
    fun v(tag: String, message: String?, t: Throwable? = null) = Log.v(tag, message.toString(), t)
    fun debug(tag: String, message: String?, t: Throwable? = null) = Log.d(tag, message.toString(), t)
    fun logDebug(tag: String, message: String?, t: Throwable? = null) = Log.d(tag, message.toString(), t)
    fun logMessage(tag: String, message: String?, t: Throwable? = null) = Log.i(tag, message.toString(), t)
    fun warn(tag: String, message: String?, t: Throwable? = null) = Log.w(tag, message.toString(), t)
    fun logWarning(tag: String, message: String?, t: Throwable? = null) = Log.w(tag, message.toString(), t)
    fun e(tag: String, message: String?, t: Throwable? = null) = Log.e(tag, message.toString(), t)
    fun error(tag: String, message: String?, t: Throwable? = null) = Log.e(tag, message.toString(), t)
    fun logError(tag: String, message: String?, t: Throwable? = null) = Log.e(tag, message.toString(), t)
    fun logException(tag: String, message: String?, t: Throwable? = null) = Log.e(tag, message.toString(), t)
    fun logError(t: Throwable) = Log.e(DEFAULT_TAG, t.toString(), t)
    fun logError(message: String) = Log.e(DEFAULT_TAG, message)
    fun logError(message: String, t: Throwable) = Log.e(DEFAULT_TAG, message, t)
    fun logException(t: Throwable) = Log.e(DEFAULT_TAG, t.toString(), t)
    fun handleException(t: Throwable) = Log.e(DEFAULT_TAG, t.toString(), t)
}
