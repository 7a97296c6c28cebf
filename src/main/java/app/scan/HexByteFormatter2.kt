/*
 * Formats a number's low byte as two uppercase hex digits: 255 gives "FF".
 */
package app.scan

internal object HexByteFormatter2 : Function1<Any?, String?> {
    override operator fun invoke(b: Any?): String {
        return String.format("%02X", (b as Number).toByte())
    }
}
