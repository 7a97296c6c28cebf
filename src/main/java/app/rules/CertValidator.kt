package app.rules

import android.content.Context
import app.config.PreferenceStore
import app.nativeloader.NativeLibLoader
import klo.yui.bnm.NativeInteractor
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.util.Base64

/**
 * The SDK's certificate pinning: a chain is trusted when its certificates are in their validity
 * period, each is signed by the next one, and one of their public keys is pinned. A pin is the
 * base64 SHA-256 of a key's SubjectPublicKeyInfo; the pins are the native layer's ("#"-separated)
 * and the one the last pin refresh stored.
 */
class CertValidator {
    companion object {
        @JvmField
        val instance = CertValidator()
    }

    @Throws(CertificateException::class)
    fun verify(context: Context, chain: Array<X509Certificate>) {
        if (chain.isEmpty()) throw CertificateException("empty certificate chain")
        for (i in chain.indices) {
            chain[i].checkValidity()
            try {
                if (i + 1 < chain.size) chain[i].verify(chain[i + 1].publicKey)
            } catch (e: GeneralSecurityException) {
                throw CertificateException("certificate $i is not signed by the next one", e)
            }
        }
        val pins = pins()
        val digest = MessageDigest.getInstance("SHA-256")
        val matched = chain.any { Base64.getEncoder().encodeToString(digest.digest(it.publicKey.encoded)) in pins }
        if (!matched) throw CertificateException("SSL pin mismatch for ${chain[0].subjectX500Principal.name}")
    }

    private fun pins(): Set<String> {
        val native = try {
            NativeLibLoader.awaitOrLoad()
            NativeInteractor.getSSLKey()
        } catch (e: UnsatisfiedLinkError) {
            ""
        }
        val stored = PreferenceStore.instance?.getString("", "app_protectt_ssl_pub_key")?.toString() ?: ""
        return (native.split("#") + stored.split("#")).map { it.trim() }.filter { it.isNotEmpty() }.toSet()
    }
}
