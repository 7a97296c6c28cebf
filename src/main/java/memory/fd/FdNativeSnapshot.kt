/*
 * Holds the parsed availability, the four detection flags and the findings list.
 */
package memory.fd

data class FdNativeSnapshot(
    val available: Boolean,
    val deletedSo: Boolean,
    val suspiciousMemfd: Boolean,
    val execAshmem: Boolean,
    val devZeroExec: Boolean,
    val findings: List<NativeFinding>
)
