/*
 * Formats one byte as two lowercase hex digits; 10 becomes "0a" and -1 becomes "ff".
 */
package app.scan2

object ByteHexFormatter : (Byte) -> String {
    override fun invoke(byte: Byte): String = String.format("%02x", byte)
}
