/*
 * Holds a region's scan result: distinct method names in insertion order, and symbols.
 */
package app.scan

data class RegionAnalysis(
    val methods: LinkedHashSet<String>,
    val symbols: ArrayList<String>
)
