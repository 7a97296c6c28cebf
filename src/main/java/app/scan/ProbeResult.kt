package app.scan

/** The memory-signature scan's result is the same status/checkId/evidence record as [ConfigResponseTask]. */
typealias ProbeResult = ConfigResponseTask
