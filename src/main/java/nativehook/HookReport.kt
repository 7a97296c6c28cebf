/*
 * Output of HookChecker: the modified-function count and one HookSignal for each kind of hook.
 */
package nativehook

data class HookReport(
    val modifiedFunctionCount: Int,
    val gotPltHook: HookSignal,
    val inlineHook: HookSignal,
    val prologueModified: HookSignal,
    val trampoline: HookSignal,
    val suspiciousJump: HookSignal,
)
