package app.rules

import android.content.Context
import app.config.PreferenceStore
import app.nativeloader.NativeLibLoader
import klo.yui.bnm.NativeInteractor
import java.security.MessageDigest
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.util.Base64

/**
 * The SDK's certificate pinning: a chain is trusted when its certificates are in their validity
 * period and one of their public keys is pinned. A pin is the base64 SHA-256 of a key's
 * SubjectPublicKeyInfo; the pins are the native layer's ("#"-separated) and the one the last pin
 * refresh stored.
 */
class CertValidator {
    companion object {
        @JvmField
        val instance = CertValidator()
    }

    @Throws(CertificateException::class)
    fun verify(context: Context, chain: Array<X509Certificate>) {
        if (chain.isEmpty()) throw CertificateException("empty certificate chain")
        for (certificate in chain) certificate.checkValidity()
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
