package app.attest

import java.security.cert.CertificateParsingException

/**
 * A minimal DER reader for the key attestation extension: a tag (class and number), its contents,
 * and for constructed values the children.
 */
internal class Asn1(val tagClass: Int, val constructed: Boolean, val tagNumber: Int, val bytes: ByteArray) {

    val children: List<Asn1> by lazy { if (constructed) parseAll(bytes) else emptyList() }

    fun integer(): Long {
        var value = 0L
        for (b in bytes) value = (value shl 8) or (b.toLong() and 0xFF)
        // A leading 1 bit marks a negative number.
        if (bytes.isNotEmpty() && bytes[0] < 0 && bytes.size < 8) value -= 1L shl (8 * bytes.size)
        return value
    }

    fun bool(): Boolean = bytes.isNotEmpty() && bytes[0] != 0.toByte()

    companion object {
        const val UNIVERSAL = 0
        const val CONTEXT = 2

        fun parse(data: ByteArray): Asn1 = parseAll(data).firstOrNull() ?: throw CertificateParsingException("empty DER")

        fun parseAll(data: ByteArray): List<Asn1> {
            val out = ArrayList<Asn1>()
            var pos = 0
            try {
                while (pos < data.size) {
                    val first = data[pos++].toInt() and 0xFF
                    val tagClass = first ushr 6
                    val constructed = first and 0x20 != 0
                    var number = first and 0x1F
                    // High tag numbers (such as the attestation tags 700+) take base-128 bytes.
                    if (number == 0x1F) {
                        number = 0
                        do {
                            val b = data[pos++].toInt() and 0xFF
                            number = (number shl 7) or (b and 0x7F)
                        } while (b and 0x80 != 0)
                    }
                    var length = data[pos++].toInt() and 0xFF
                    if (length and 0x80 != 0) {
                        val count = length and 0x7F
                        length = 0
                        repeat(count) { length = (length shl 8) or (data[pos++].toInt() and 0xFF) }
                    }
                    if (length < 0 || pos + length > data.size) throw CertificateParsingException("bad DER length")
                    out.add(Asn1(tagClass, constructed, number, data.copyOfRange(pos, pos + length)))
                    pos += length
                }
            } catch (e: IndexOutOfBoundsException) {
                throw CertificateParsingException("truncated DER", e)
            }
            return out
        }
    }
}
