/*
 * Routes both client and server certificate chains to CertValidator together with the stored
 * context, ignores authType, and advertises no accepted issuers.
 */
package app.rules

import android.content.Context
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

class PinnedTrustManager(private val context: Context) : X509TrustManager {
    override fun checkClientTrusted(certs: Array<X509Certificate>, authType: String?) {
        CertValidator.instance.verify(context, certs)
    }

    override fun checkServerTrusted(certs: Array<X509Certificate>, authType: String?) {
        CertValidator.instance.verify(context, certs)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> = emptyArray()
}
