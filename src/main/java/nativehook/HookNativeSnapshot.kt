/*
 * Flags, modified-function count and findings from one parse. HookChecker builds an all-false copy
 * when parsing throws.
 */
package nativehook

internal data class HookNativeSnapshot(
    val available:        Boolean,
    val gotPltHook:       Boolean,
    val inlineHook:       Boolean,
    val prologueModified: Boolean,
    val trampoline:       Boolean,
    val suspiciousJump:   Boolean,
    val modifiedCount:    Int,
    val findings:         List<HookNativeFinding>,
)
