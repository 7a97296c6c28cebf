package app.scan

/**
 * Holds one address range from lo to hi, with its permission string and path.
 */
data class MapRegion(
    val lo: Long,
    val hi: Long,
    val perms: String,
    val path: String
)
