/*
 * Holds a symbol regex with its byte-array anchors and a fixed minimum of two distinct methods,
 * and defines equality and hashing over the regex and anchors only.
 */
package app.scan

/**
 * Symbol signature: a symbol regex, its anchors and the minimum number of distinct methods (always 2).
 */
internal class SymbolSignature(val symbolRegex: Regex, val anchors: List<ByteArray>) {

    val minDistinctMethods: Int

    init {
        minDistinctMethods = 2
    }

    /**
     * Anchor lists compare their ByteArray elements by reference, so two signatures match only
     * when they hold the same array instances, not merely equal bytes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SymbolSignature) {
            return false
        }
        if (symbolRegex != other.symbolRegex) {
            return false
        }
        if (anchors != other.anchors) {
            return false
        }
        return true
    }

    /**
     * Hash is 2 + 31 * (anchors hash + 31 * regex hash); regex hash 1 and anchors hash 0 give 2 +
     * 31 * 31 = 963.
     */
    override fun hashCode(): Int {
        val regexHash = symbolRegex.hashCode() * 31
        val anchorsHash = (anchors.hashCode() + regexHash) * 31
        return 2.hashCode() + anchorsHash
    }

    /**
     * The text prints the constant 2 directly instead of reading minDistinctMethods.
     */
    override fun toString(): String {
        return "Rp7Sig(symbolRegex=" + symbolRegex + ", anchors=" + anchors + ", minDistinctMethods=2)"
    }
}
