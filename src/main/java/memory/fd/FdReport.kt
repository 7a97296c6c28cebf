/*
 * Groups the four FdSignal results that FdChecker makes and FdReporter reads.
 */
package memory.fd

data class FdReport(
    val deletedSo        : FdSignal,
    val suspiciousMemfd  : FdSignal,
    val execAshmem       : FdSignal,
    val devZeroExec      : FdSignal
)
