/*
 * Parsed snapshot flags plus findings; a flag missing from the text stays false.
 */
package app.maps

data class MapsNativeSnapshot(
    val available: Boolean,
    val writableExec: Boolean,
    val anonymousExec: Boolean,
    val swappedExec: Boolean,
    val sharedDirtyExec: Boolean,
    val findings: List<MapsNativeFinding>,
)
