package nativehook

/**
 * Outcome for one kind of hook. The empty constructor gives undetected, LOW and no details.
 */
data class HookSignal(
    val detected: Boolean,
    val severity: RiskLevel,
    val details: List<String>,
) {
    constructor() : this(false, RiskLevel.LOW, emptyList())
}
