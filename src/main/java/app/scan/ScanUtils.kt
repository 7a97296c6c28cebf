package app.scan

import android.content.BroadcastReceiver
import android.content.Context
import android.os.Build
import android.provider.Settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.util.UUID

/** Device facts and the scope the SDK's scans run in. */
object ScanUtils {
    val SCOPE = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The Wi-Fi receiver a rule registered, kept so it can be unregistered. */
    var receiver: BroadcastReceiver? = null

    /** The device's ANDROID_ID, or a new random id where it has none. */
    fun deviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)?.takeIf { it.isNotEmpty() }
            ?: UUID.randomUUID().toString()

    fun readManufacturer(): String = Build.MANUFACTURER ?: ""

    fun isAdbEnabled(): Boolean =
        Settings.Global.getInt(app.config2.AppState.appContext.contentResolver, Settings.Global.ADB_ENABLED, 0) == 1
}
