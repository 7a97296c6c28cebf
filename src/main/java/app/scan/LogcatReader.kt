package app.scan

/**
 * Holds the hidden name table that [DecodedStringsProvider] turns back into strings; the entries
 * stay scrambled here.
 */
object LogcatReader {

    /** A fresh copy of the scrambled table on each read. */
    val tags: Array<IntArray>
        get() = ByteTableProvider()
}
