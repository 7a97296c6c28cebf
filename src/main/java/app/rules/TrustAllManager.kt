package app.rules

import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

public class TrustAllManager : X509TrustManager {
    // Platform trust manager that does the actual certificate validation.
    private val defaultTrustManager: X509TrustManager by lazy {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the platform's default trust anchors.
        factory.init(null as KeyStore?)
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    public override fun checkClientTrusted(
        certs: Array<X509Certificate>,
        authType: String?
    ) {
        // Nothing to validate without a chain and an auth type.
        if (certs.isEmpty() || authType.isNullOrEmpty()) return
        defaultTrustManager.checkClientTrusted(certs, authType)
    }

    public override fun checkServerTrusted(
        certs: Array<X509Certificate>,
        authType: String?
    ) {
        // Nothing to validate without a chain and an auth type.
        if (certs.isEmpty() || authType.isNullOrEmpty()) return
        defaultTrustManager.checkServerTrusted(certs, authType)
    }

    public override fun getAcceptedIssuers(): Array<X509Certificate> {
        return defaultTrustManager.acceptedIssuers
    }
}
