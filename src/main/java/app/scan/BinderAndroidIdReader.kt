/*
 * Reads the device's Android ID by calling the Settings.Secure provider through
 * ContentResolver.call instead of the usual Settings getter. It returns null when the provider
 * returns no Bundle, the result key is absent, or the call throws.
 */
package app.scan

import android.content.Context
import android.os.Bundle
import android.provider.Settings
import android.util.Log

/**
 * Class to read the Android Secure ID using the Binder IPC mechanism.
 *
 */
class BinderAndroidIdReader(private val context: Context) {

    suspend fun read(): String? {
        try {
            val callArguments = Bundle()
            // The method name, version key and value, and result key all come from BinderConstants
            // and must agree with what the provider expects.
            callArguments.putInt(BinderConstants.keyVersion, BinderConstants.versionValue)
            val result = context.contentResolver.call(
                Settings.Secure.CONTENT_URI,
                BinderConstants.methodName,
                Settings.Secure.ANDROID_ID,
                callArguments
            )
            return result?.getString(BinderConstants.resultKey)
        } catch (e: Exception) {
            Log.e("BinderAndroidIdReader", "Binder IPC call failed: ${e.message}")
            return null
        }
    }
}
