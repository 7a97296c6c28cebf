/*
 * One tab-separated FINDING line from the snapshot text, split into fields.
 */
package app.maps

data class MapsNativeFinding(
    val category: String,
    val severity: String,
    val label: String,
    val detail: String,
)
