/*
 * One parsed FINDING line, with its four tab-separated fields kept as plain strings.
 */
package nativehook

data class HookNativeFinding(
    val category: String,
    val severity: String,
    val label: String,
    val detail: String,
)
