package app.config

import android.os.Build

/** The SDK's constants and the few counters its server calls share. */
object AppConstants {
    const val tag = "AppProtecttInteractor"

    const val osName = "Android"

    val deviceModel: String = Build.MODEL ?: ""

    /** The device's primary ABI, sent with the handshake. */
    val architectureHolder: Lazy<String> = lazy(PrimaryAbiProvider)

    /** Retries of the handshake and of the skip-alert call, shared by both: at most 2 in all. */
    @Volatile
    var retryCount = 0

    /** Rules whose result (the apps found) is shown with their alert. */
    val resultRuleIds: List<Int> = listOf(1081, 1082)
}
