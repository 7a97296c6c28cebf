/*
 * Builds an FdReport of four file-descriptor signals from the text that
 * NativeInteractor.cachedfdNativeCollectSnapshot returns, parsed by the injected
 * NativeSnapshotParser. check wraps collectSnapshot, so any Throwable there is logged and replaced
 * by a report whose four signals are all undetected, LOW, with no details. collectSnapshot has its
 * own fallback: if reading or parsing throws, it uses an all-false snapshot with no findings.
 */
package memory.fd

import app.logging.SecurityHelper
import klo.yui.bnm.NativeInteractor

class FdChecker(private val nativeBridge: NativeSnapshotParser = NativeSnapshotParser()) {

    /**
     * Catching Throwable means Errors are caught as well as Exceptions, so callers still get a
     * report.
     */
    fun check(): FdReport = try {
        collectSnapshot()
    } catch (th: Throwable) {
        // A null message shows up in the log as the text null, through the string template.
        SecurityHelper.log("MemoryDetector", "FdChecker.check() failed: ${th.message}")
        FdReport(
            deletedSo        = FdSignal(),
            suspiciousMemfd  = FdSignal(),
            execAshmem       = FdSignal(),
            devZeroExec      = FdSignal()
        )
    }

    /**
     * A detected signal gets HIGH severity, except suspiciousMemfd, which gets CRITICAL;
     * undetected ones are LOW. Details are picked by exact category text, so findings in other
     * categories are dropped. The details come from the findings whatever the flag says, so a flag
     * can be true with no details, or false with some.
     */
    fun collectSnapshot(): FdReport {
        val snapshot = try {
            nativeBridge.parse(NativeInteractor.cachedfdNativeCollectSnapshot)
        } catch (th: Throwable) {
            // available is false here, but nothing in this class reads it, so a failure gives the
            // same report as a snapshot with every flag false.
            FdNativeSnapshot(false, false, false, false, false, emptyList())
        }

        // Each signal takes its flag from the snapshot and its details from the matching findings
        return FdReport(
            deletedSo       = FdSignal(
                detected = snapshot.deletedSo,
                severity = if (snapshot.deletedSo) Severity.HIGH else Severity.LOW,
                details  = snapshot.findings.filter { it.category == "DELETED_SO" }.map { it.detail }
            ),
            suspiciousMemfd = FdSignal(
                detected = snapshot.suspiciousMemfd,
                severity = if (snapshot.suspiciousMemfd) Severity.CRITICAL else Severity.LOW,
                details  = snapshot.findings.filter { it.category == "SUSPICIOUS_MEMFD" }.map { it.detail }
            ),
            execAshmem      = FdSignal(
                detected = snapshot.execAshmem,
                severity = if (snapshot.execAshmem) Severity.HIGH else Severity.LOW,
                details  = snapshot.findings.filter { it.category == "EXEC_ASHMEM" }.map { it.detail }
            ),
            devZeroExec     = FdSignal(
                detected = snapshot.devZeroExec,
                severity = if (snapshot.devZeroExec) Severity.HIGH else Severity.LOW,
                details  = snapshot.findings.filter { it.category == "DEV_ZERO_EXEC" }.map { it.detail }
            )
        )
    }
}
