/*
 * Parses line-based key=value text into a MapsNativeSnapshot. Each line is trimmed and blank lines
 * are skipped. FINDING= lines become MapsNativeFinding entries, other key=value lines set boolean
 * flags, and anything else is ignored.
 */
package app.maps

object MapsSnapshotParser {
    fun parseSnapshot(raw: String): MapsNativeSnapshot {
        var available = false
        var writableExec = false
        var anonymousExec = false
        var swappedExec = false
        var sharedDirtyExec = false
        val findings = mutableListOf<MapsNativeFinding>()
        raw.lineSequence()
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .forEach { line ->
                when {
                    // FINDING=category\tseverity\tlabel\tdetail
                    line.startsWith("FINDING=") -> {
                        // A line with fewer than four tab fields is dropped silently. Fields past
                        // the fourth are ignored, so a tab inside the detail cuts it short.
                        val parts = line.removePrefix("FINDING=").split('\t')
                        if (parts.size >= 4) {
                            findings += MapsNativeFinding(
                                category = parts[0],
                                severity = parts[1],
                                label = parts[2],
                                detail = parts[3]
                            )
                        }
                    }
                    line.contains('=') -> {
                        // The split is at the first '=', so a value may itself contain '='. Spaces
                        // around '=' stay in the key, so "writable_exec = true" matches no flag.
                        val key = line.substringBefore('=')
                        val value = line.substringAfter('=')
                        // Only the exact lowercase "true" sets a flag, and "TRUE" gives false. A
                        // repeated key keeps its last value, and unknown keys are ignored.
                        when (key) {
                            "available" -> available = value == "true"
                            "writable_exec" -> writableExec = value == "true"
                            "anonymous_exec" -> anonymousExec = value == "true"
                            "swapped_exec" -> swappedExec = value == "true"
                            "shared_dirty_exec" -> sharedDirtyExec = value == "true"
                        }
                    }
                }
            }
        return MapsNativeSnapshot(
            available = available,
            writableExec = writableExec,
            anonymousExec = anonymousExec,
            swappedExec = swappedExec,
            sharedDirtyExec = sharedDirtyExec,
            findings = findings
        )
    }

}
