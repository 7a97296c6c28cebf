/*
 * One FINDING entry from the snapshot; its toString prints the name FdNativeFinding rather than
 * NativeFinding.
 */
package memory.fd

data class NativeFinding(
    val category: String,
    val severity: String,
    val label: String,
    val detail: String
) {
    override fun toString(): String =
        "FdNativeFinding(category=$category, severity=$severity, label=$label, detail=$detail)"
}
