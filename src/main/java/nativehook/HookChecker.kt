/*
 * Turns the native hook snapshot into a HookReport of five HookSignal values. check is the entry
 * point: it runs collect and, on any throw, logs the message and returns a report with count 0 and
 * every signal undetected. collect parses the cached native string with HookFindingParser, falling
 * back to an all-false snapshot if parsing throws. It then splits the findings into detail lists
 * by category and pairs each list with its snapshot flag.
 */
package nativehook

import app.logging.SecurityHelper
import klo.yui.bnm.NativeInteractor

class HookChecker {
    fun check(): HookReport {
        return try {
            collect()
        } catch (throwable: Throwable) {
            SecurityHelper.log("MemoryDetector", "HookChecker.check() failed: ${throwable.message}")
            // Zero modified functions and five signals from the no-argument constructor, so a
            // failed check reads the same as a clean one apart from the log line.
            HookReport(0, HookSignal(), HookSignal(), HookSignal(), HookSignal(), HookSignal())
        }
    }

    fun collect(): HookReport {
        val snapshot: HookNativeSnapshot = try {
            // The native value is read inside this try, so a throw from the read or from the parse
            // lands in the all-false fallback.
            HookFindingParser.parse(NativeInteractor.cachedhookNativeCollectSnapshot)
        } catch (e: Throwable) {
            HookNativeSnapshot(
                available        = false,
                gotPltHook       = false,
                inlineHook       = false,
                prologueModified = false,
                trampoline       = false,
                suspiciousJump   = false,
                modifiedCount    = 0,
                findings         = emptyList(),
            )
        }

        // Detail lists come from findings alone, not from the flags, so a signal can carry details
        // while detected is false. A GOT_PLT finding with label "f" and detail "d" gives "f → d",
        // and a blank detail gives just "f".
        val gotPltDetails = snapshot.findings
            .filter { it.category == "GOT_PLT" }
            .map { "${it.label}${if (it.detail.isBlank()) "" else " → ${it.detail}"}" }

        val inlineDetails = snapshot.findings
            .filter { it.category == "INLINE_HOOK" }
            .map { "${it.label}: ${it.detail}" }

        // One INLINE_HOOK finding "f"/"d" appears three times: "f: d" in inlineDetails, "f" here
        // and "d" in suspiciousDetails.
        val prologueDetails = snapshot.findings
            .filter { it.category == "INLINE_HOOK" || it.category == "TRAMPOLINE" }
            .map { it.label }

        val trampolineDetails = snapshot.findings
            .filter { it.category == "TRAMPOLINE" }
            .map { "${it.label}: ${it.detail}" }

        val suspiciousDetails = snapshot.findings
            .filter { it.category == "TRAMPOLINE" || it.category == "INLINE_HOOK" }
            .map { it.detail }

        val gotPltHook = HookSignal(
            detected = snapshot.gotPltHook,
            severity = if (snapshot.gotPltHook) RiskLevel.HIGH else RiskLevel.LOW,
            details  = gotPltDetails,
        )
        val inlineHook = HookSignal(
            detected = snapshot.inlineHook,
            severity = if (snapshot.inlineHook) RiskLevel.HIGH else RiskLevel.LOW,
            details  = inlineDetails,
        )
        val prologueModified = HookSignal(
            detected = snapshot.prologueModified,
            severity = if (snapshot.prologueModified) RiskLevel.HIGH else RiskLevel.LOW,
            details  = prologueDetails,
        )
        val trampoline = HookSignal(
            detected = snapshot.trampoline,
            severity = if (snapshot.trampoline) RiskLevel.HIGH else RiskLevel.LOW,
            details  = trampolineDetails,
        )
        // This is the only signal that gets REVIEW rather than HIGH when detected.
        val suspiciousJump = HookSignal(
            detected = snapshot.suspiciousJump,
            severity = if (snapshot.suspiciousJump) RiskLevel.REVIEW else RiskLevel.LOW,
            details  = suspiciousDetails,
        )

        return HookReport(
            modifiedFunctionCount = snapshot.modifiedCount,
            gotPltHook            = gotPltHook,
            inlineHook            = inlineHook,
            prologueModified      = prologueModified,
            trampoline            = trampoline,
            suspiciousJump        = suspiciousJump,
        )
    }
}
