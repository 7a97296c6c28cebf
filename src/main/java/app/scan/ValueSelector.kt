package app.scan

/**
 * Selects a hit's symbol as its value.
 */
val valueSelector: (SymbolHit) -> Any? = { h -> h.symbol }
