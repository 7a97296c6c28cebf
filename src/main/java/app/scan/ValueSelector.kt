/*
 * Maps a SymbolHit to its symbol, typed as a nullable Any.
 */
package app.scan

internal val valueSelector: (SymbolHit) -> Any? = { h -> h.symbol }
