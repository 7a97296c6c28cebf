// Stand-in for the attendance backend's side of the body cipher (the app's side is
// util/EncryptionUtil.kt): the same transformation, key algorithm and passphrases, read at start
// from the app's own src/main/res/values/crypto.xml (cbbbb, aeeeeee, search, result, valresult).
package attendancebackend

import java.io.File
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Element

class AttendanceCipher(private val transformation: String, private val algorithm: String, bootstrap: String,
                       sealedData: String, sealedValidate: String) {

    private val bootstrapKey = bootstrap.toByteArray(Charsets.UTF_8)
    // The data and validate passphrases are stored sealed with the bootstrap passphrase (encrypt2).
    private val dataKey = open(sealedData, bootstrapKey).toByteArray(Charsets.UTF_8)
    private val validateKey = open(sealedValidate, bootstrapKey).toByteArray(Charsets.UTF_8)

    /** Request and reply bodies, and the Auth_Token header. */
    fun encrypt(text: String): String = seal(text, dataKey)
    fun decrypt(text: String): String = open(text, dataKey)

    /** The login flag. */
    fun decryptValidate(text: String): String = open(text, validateKey)

    private fun cipher(mode: Int, passphrase: ByteArray): Cipher {
        // key: the passphrase's first 32 bytes, zero-padded; IV: its first 16
        val key = passphrase.copyOf(32)
        val iv = passphrase.copyOf(16)
        val cipher = Cipher.getInstance(transformation)
        cipher.init(mode, SecretKeySpec(key, algorithm), IvParameterSpec(iv))
        return cipher
    }

    private fun seal(text: String, passphrase: ByteArray): String {
        val bytes = cipher(Cipher.ENCRYPT_MODE, passphrase).doFinal(text.toByteArray(Charsets.UTF_8))
        // Android's Base64.DEFAULT: lines of 76 characters, each ended by '\n'
        return Base64.getEncoder().encodeToString(bytes).chunked(76).joinToString("") { it + "\n" }
    }

    private fun open(text: String, passphrase: ByteArray): String =
        String(cipher(Cipher.DECRYPT_MODE, passphrase).doFinal(Base64.getMimeDecoder().decode(text)), Charsets.UTF_8)

    companion object {
        /** Reads the five string resources from the app's values file. */
        fun fromResources(xml: File): AttendanceCipher {
            val doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml)
            val strings = HashMap<String, String>()
            val nodes = doc.getElementsByTagName("string")
            for (i in 0 until nodes.length) {
                val e = nodes.item(i) as Element
                strings[e.getAttribute("name")] = e.textContent.trim()
            }
            fun v(name: String) = strings[name] ?: error("string resource $name missing in $xml")
            return AttendanceCipher(v("cbbbb"), v("aeeeeee"), v("search"), v("result"), v("valresult"))
        }
    }
}
