package app.scan

/**
 * Decodes each XOR-scrambled entry of [LogcatReader.tags] back into a string.
 */
object DecodedStringsProvider : () -> List<String> {

    override fun invoke(): List<String> {
        return LogcatReader.tags.mapTo(mutableListOf()) { rawEncoded ->
            val builder = StringBuilder()
            for (element in rawEncoded) {
                // Each element is XORed with the fixed key 0x5A and appended as one character.
                builder.append((element xor 0x5A).toChar())
            }
            builder.toString()
        }
    }
}
