/*
 * Converts the native text snapshot into an FdNativeSnapshot in a single pass over its lines.
 */
package memory.fd

class NativeSnapshotParser {

    // Parses the line-based native snapshot: "key=true|false" flags and tab-separated "FINDING=" lines.
    fun parse(raw: String): FdNativeSnapshot {
        // Every flag starts false, so a key missing from the input reads as not detected.
        var available         = false
        var deletedSo         = false
        var suspiciousMemfd   = false
        var execAshmem        = false
        var devZeroExec       = false
        val findings          = mutableListOf<NativeFinding>()

        // Lines are trimmed and blank ones skipped. Unknown keys match no branch and are ignored.
        // A repeated key keeps its last value.
        for (line in raw.lineSequence().map { it.trim() }.filter { it.isNotEmpty() }) {
            when {
                // Only the exact text true after the first '=' sets a flag, so "available=TRUE" or
                // "available=1" gives false.
                line.startsWith("available=") ->
                    available = line.substringAfter("=") == "true"

                line.startsWith("deleted_so=") ->
                    deletedSo = line.substringAfter("=") == "true"

                line.startsWith("suspicious_memfd=") ->
                    suspiciousMemfd = line.substringAfter("=") == "true"

                line.startsWith("exec_ashmem=") ->
                    execAshmem = line.substringAfter("=") == "true"

                line.startsWith("dev_zero_exec=") ->
                    devZeroExec = line.substringAfter("=") == "true"

                line.startsWith("FINDING=") -> {
                    // The fields are split on tabs. Lines with fewer than four fields are skipped,
                    // and fields after the fourth are dropped, so "FINDING=A\tB\tC\tD\tE" gives
                    // category A, severity B, label C and detail D.
                    val parts = line.removePrefix("FINDING=").split('\t')
                    if (parts.size >= 4)
                        findings += NativeFinding(parts[0], parts[1], parts[2], parts[3])
                }
            }
        }

        return FdNativeSnapshot(
            available       = available,
            deletedSo       = deletedSo,
            suspiciousMemfd = suspiciousMemfd,
            execAshmem      = execAshmem,
            devZeroExec     = devZeroExec,
            findings        = findings
        )
    }
}
