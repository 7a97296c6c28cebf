/*
 * Wraps CryptoEngine encryption and decryption. Text is processed only when both the text and the
 * token are non-empty; otherwise the input is returned unchanged. A null input, or any exception
 * from CryptoEngine, yields "".
 */
package share.pref

import app.crypto.CryptoEngine

class CryptoHelper {
    companion object {
        @Volatile
        var instance: CryptoHelper? = null

        fun encrypt(plaintext: String?, token: String?): String {
            try {
                if (!plaintext.isNullOrEmpty() && !token.isNullOrEmpty()) {
                    return CryptoEngine().encrypt(plaintext, token)
                }
                // A null text throws here and the catch turns it into "". A missing token returns
                // the text unencrypted.
                return plaintext!!
            } catch (e: Exception) {
                // Failures yield an empty result.
            }
            return ""
        }

        fun decrypt(ciphertext: String?, token: String?): String {
            try {
                if (!ciphertext.isNullOrEmpty() && !token.isNullOrEmpty()) {
                    return CryptoEngine().decrypt(ciphertext, token)
                }
                // Follows the same rule as encrypt: with no token, the ciphertext is returned
                // unchanged.
                return ciphertext!!
            } catch (e: Exception) {
                // Failures yield an empty result.
            }
            return ""
        }
    }
}
