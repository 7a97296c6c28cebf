// Stand-in for the threat-listener library's (not served from Maven Central) listener, as
// IciciAttendanceApplication uses it: a Callback with one method per threat. register(context)
// listens, within the app, for the findings ApiResponse.start broadcasts and calls the matching
// Callback method on the main thread.
package app.security

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat

class ReauthListener(private val callback: Callback) {

    interface Callback {
        fun onLocationSpoofingDetected()
        fun onRootDetected()
        fun onEmulatorDetected()
        fun onTamperDetected()
        fun onDebuggerDetected()
        fun onHookDetected()
        fun onMultiInstanceDetected()
        fun onDeviceBindingDetected()
        fun onObfuscationIssuesDetected()
        fun onTimeSpoofingDetected()
        fun onScreenshotDetected()
        fun onScreenRecordingDetected()
        fun onUnsecureWifiDetected()
        fun onUntrustedInstallationSourceDetected()
        fun onMalwareDetected(applist: List<ApiRequest>)
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.getStringExtra(EXTRA_THREAT)) {
                ROOT -> callback.onRootDetected()
                DEBUGGER -> callback.onDebuggerDetected()
                EMULATOR -> callback.onEmulatorDetected()
                TAMPER -> callback.onTamperDetected()
                UNTRUSTED_INSTALLER -> callback.onUntrustedInstallationSourceDetected()
                LOCATION_SPOOFING -> callback.onLocationSpoofingDetected()
            }
        }
    }

    fun register(context: Context) {
        ContextCompat.registerReceiver(context, receiver, IntentFilter(ACTION_THREAT), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    companion object {
        internal const val ACTION_THREAT = "app.security.action.THREAT"
        internal const val EXTRA_THREAT = "threat"
        internal const val ROOT = "root"
        internal const val DEBUGGER = "debugger"
        internal const val EMULATOR = "emulator"
        internal const val TAMPER = "tamper"
        internal const val UNTRUSTED_INSTALLER = "untrustedInstaller"
        internal const val LOCATION_SPOOFING = "locationSpoofing"
    }
}
