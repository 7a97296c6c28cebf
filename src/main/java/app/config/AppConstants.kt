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

    /**
     * The rule action held natively (str38) that records a rule's result and syncs it without
     * showing anything: the silent, track-only action. Callers know it under several names.
     */
    val ignoredAction: Lazy<Any?> = lazy(NativeInfoProvider)
    val ignoredRuleAction: Lazy<Any?> get() = ignoredAction
    val customRuleAction: Lazy<Any?> get() = ignoredAction
    val backgroundAckAction: Lazy<Any?> get() = ignoredAction
    val trackOnlyAction: String? get() = ignoredAction.value as String?

    /**
     * The rules that work on the resumed activity itself (its window, views, touches and
     * displays): they run again on every resume, the others once each time the app comes to the
     * foreground.
     */
    val ignoredRuleIds: Set<Int> = setOf(12, 23, 27, 29, 225, 1007, 1023, 1046, 1060, 1073, 1089, 1105, 1120)
}
