/*
 * Parses line-based native text into a HookNativeSnapshot. Each line is trimmed and blank lines
 * are skipped. FINDING lines become HookNativeFinding entries, key=value lines set a flag or the
 * count, and any other line is ignored. Flags start false and the count starts at 0, so a missing
 * key keeps its default.
 */
package nativehook

internal object HookFindingParser {

    // Each line is either "FINDING=<category>\t<severity>\t<label>\t<detail>" or a "key=value" flag.
    fun parse(raw: String): HookNativeSnapshot {
        var available = false
        var gotPltHook = false
        var inlineHook = false
        var prologueModified = false
        var trampoline = false
        var suspiciousJump = false
        var modifiedCount = 0
        val findings = mutableListOf<HookNativeFinding>()

        for (line in raw.lineSequence().map { it.trim() }.filter { it.isNotEmpty() }) {
            when {
                // This test runs before the '=' branch because a FINDING line also contains '='.
                line.startsWith("FINDING=") -> {
                    val payload = line.removePrefix("FINDING=")
                    val parts = payload.split('\t')
                    // "FINDING=GOT_PLT\tHIGH\tf\td" splits into four parts. A line with fewer
                    // parts is dropped, and parts after the fourth are ignored.
                    if (parts.size >= 4) {
                        findings += HookNativeFinding(
                            category = parts[0],
                            severity = parts[1],
                            label    = parts[2],
                            detail   = parts[3],
                        )
                    }
                }
                '=' in line -> {
                    // The split is at the first '=', so a value may contain '='. A repeated key
                    // keeps its last value. Only the exact text "true" sets a flag, a non-numeric
                    // count becomes 0, and unknown keys are skipped.
                    val k = line.substringBefore('=')
                    val v = line.substringAfter('=')
                    when (k) {
                        "available"          -> available = v == "true"
                        "got_plt_hook"       -> gotPltHook = v == "true"
                        "modified_count"     -> modifiedCount = v.toIntOrNull() ?: 0
                        "inline_hook"        -> inlineHook = v == "true"
                        "prologue_modified"  -> prologueModified = v == "true"
                        "trampoline"         -> trampoline = v == "true"
                        "suspicious_jump"    -> suspiciousJump = v == "true"
                    }
                }
            }
        }

        return HookNativeSnapshot(
            available        = available,
            gotPltHook       = gotPltHook,
            inlineHook       = inlineHook,
            prologueModified = prologueModified,
            trampoline       = trampoline,
            suspiciousJump   = suspiciousJump,
            modifiedCount    = modifiedCount,
            findings         = findings,
        )
    }
}
