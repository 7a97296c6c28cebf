package app.attest

import java.security.GeneralSecurityException
import java.security.cert.X509Certificate

/** Verifies an attestation certificate chain. */
object AuthListener {

    /**
     * Each certificate must be within its validity and signed by the next one, and the last one
     * must be self-signed. An empty chain is not trusted; a bad signature throws.
     */
    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun verify(chain: Array<X509Certificate>): Boolean {
        if (chain.isEmpty()) return false
        for (i in chain.indices) {
            val cert = chain[i]
            cert.checkValidity()
            val issuer = if (i + 1 < chain.size) chain[i + 1] else cert
            cert.verify(issuer.publicKey)
        }
        return true
    }
}
