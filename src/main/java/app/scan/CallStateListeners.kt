package app.scan

import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyCallback
import androidx.annotation.RequiresApi

/** API 31 and newer: forwards call-state changes to the monitor. */
@RequiresApi(Build.VERSION_CODES.S)
internal class ModernCallStateListener(private val monitor: CallMonitor) :
    TelephonyCallback(), TelephonyCallback.CallStateListener {

    override fun onCallStateChanged(state: Int) {
        monitor.onCallStateChanged(state)
    }
}

/** Below API 31: the deprecated PhoneStateListener forwards call-state changes to the monitor. */
@Suppress("DEPRECATION")
internal class LegacyCallStateListener(private val monitor: CallMonitor) : PhoneStateListener() {

    @Deprecated("Deprecated in Java")
    override fun onCallStateChanged(state: Int, phoneNumber: String?) {
        monitor.onCallStateChanged(state)
    }
}
