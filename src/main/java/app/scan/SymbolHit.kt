/*
 * Pairs a method name and symbol name with an address.
 */
package app.scan

internal data class SymbolHit(
    val method: String,
    val symbol: String,
    val address: Long
)
