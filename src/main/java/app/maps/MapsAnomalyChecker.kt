/*
 * Turns a snapshot string from NativeInteractor into four MapsSignal values bundled in a
 * MapsAnomalyResult. collectSignals parses it with MapsSnapshotParser, then maps each flag to a
 * severity and picks matching findings as details. check wraps that so callers always get a
 * result: after logging any failure it returns four undetected signals.
 */
package app.maps

import app.logging.SecurityHelper
import klo.yui.bnm.NativeInteractor

class MapsAnomalyChecker {

    fun check(): MapsAnomalyResult = runCatching {
        collectSignals()
    }.getOrElse { e ->
        SecurityHelper.log("MemoryDetector", "MapsAnomalyChecker.check() failed: ${e.message}")
        MapsAnomalyResult(
            writableExec = MapsSignal(detected = false),
            anonymousExec = MapsSignal(detected = false),
            swappedExec = MapsSignal(detected = false),
            sharedDirtyExec = MapsSignal(detected = false),
        )
    }

    fun collectSignals(): MapsAnomalyResult {
        // If reading or parsing the snapshot throws, an all-false snapshot with no findings is
        // used, so every signal below comes out undetected at LOW.
        val snapshot = runCatching {
            MapsSnapshotParser.parseSnapshot(NativeInteractor.cachedMapsNativeCollectSnapshot)
        }.getOrElse {
            MapsNativeSnapshot(
                available = false,
                writableExec = false,
                anonymousExec = false,
                swappedExec = false,
                sharedDirtyExec = false,
                findings = emptyList(),
            )
        }

        // Details are filtered apart from the flag, so an undetected signal can still list
        // details; writable findings match on category, the others on label.
        val writableExec = MapsSignal(
            detected = snapshot.writableExec,
            severity = if (snapshot.writableExec) Severity.HIGH else Severity.LOW,
            details = snapshot.findings.filter { it.category == "TEXT_SECTION" }.map { it.detail }
        )

        val anonymousExec = MapsSignal(
            detected = snapshot.anonymousExec,
            severity = if (snapshot.anonymousExec) Severity.HIGH else Severity.LOW,
            details = snapshot.findings.filter { it.label.contains("Anonymous executable") }.map { it.detail }
        )

        // A detected swapped signal is REVIEW, not HIGH, so MapsAnomalyReporter.isAlarming never
        // counts it as alarming.
        val swappedExec = MapsSignal(
            detected = snapshot.swappedExec,
            severity = if (snapshot.swappedExec) Severity.REVIEW else Severity.LOW,
            details = snapshot.findings.filter { it.label == "Swapped executable pages" }.map { it.detail }
        )

        val sharedDirtyExec = MapsSignal(
            detected = snapshot.sharedDirtyExec,
            severity = if (snapshot.sharedDirtyExec) Severity.HIGH else Severity.LOW,
            details = snapshot.findings.filter { it.label == "Shared-dirty system code" }.map { it.detail }
        )

        return MapsAnomalyResult(writableExec, anonymousExec, swappedExec, sharedDirtyExec)
    }

}
