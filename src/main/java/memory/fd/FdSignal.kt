/*
 * One detection result; the defaults describe an undetected LOW signal with no details.
 */
package memory.fd

data class FdSignal(
    val detected: Boolean  = false,
    val severity: Severity = Severity.LOW,
    val details: List<String> = emptyList()
)
