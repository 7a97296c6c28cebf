package app.scan

import android.content.BroadcastReceiver
import android.content.Context
import android.os.Build
import android.provider.Settings
import app.logging.SecurityHelper
import com.android.volley.VolleyError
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

    /** Now, as the SDK stamps its results. */
    fun currentTimestamp(): String = RuleStore.currentDateAndTime()

    /** The app's string resource of this name, else the name itself. */
    fun resolveString(context: Context, name: String): String {
        val id = context.resources.getIdentifier(name, "string", context.packageName)
        return if (id != 0) context.getString(id) else name
    }

    /** The device's verified-boot state (ro.boot.verifiedbootstate), sent with the handshake. */
    fun getVbsFlag(): String = try {
        Class.forName("android.os.SystemProperties").getMethod("get", String::class.java)
            .invoke(null, "ro.boot.verifiedbootstate") as String
    } catch (e: Exception) {
        ""
    }

    /** Runs the retry of a failed server call (the caller's counter bounds the retries). */
    fun retryOnError(retry: () -> Unit, error: VolleyError) {
        SecurityHelper.log("AppProtecttInteractor", "retry after $error")
        retry()
    }

    fun runWithRetry(retry: () -> Unit, error: VolleyError) = retryOnError(retry, error)

    /** Notes the device-verdict state the handshake gave (2: no verdict). */
    @Volatile
    var verdictStatus = 0

    fun reportVerdictStatus(status: Int) {
        verdictStatus = status
    }
}
