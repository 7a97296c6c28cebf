package app.scan

/** A probe result's state: UNKNOWN before a scan, FRESH while nothing was found, STALE once evidence was reported. */
enum class ScanState {
    FRESH,
    STALE,
    UNKNOWN
}
