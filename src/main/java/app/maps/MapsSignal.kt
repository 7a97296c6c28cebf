/*
 * One anomaly outcome; the defaults describe an undetected LOW signal with no details.
 */
package app.maps

data class MapsSignal(
    val detected: Boolean = false,
    val severity: Severity = Severity.LOW,
    val details: List<String> = emptyList(),
)
