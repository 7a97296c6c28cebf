package app.rules

import android.content.Context
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import java.io.IOException
import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import kotlin.jvm.internal.Ref

/**
 * Builds the SDK's Volley queue for its server: TLS that trusts only the pinned keys
 * (PinnedTrustManager) on a stack that opens only https URLs of the SDK's own host
 * (SslVerifyingHurlStack).
 */
object NetworkCallSingleton {
    var requestQueue: RequestQueue? = null

    @Throws(
        CertificateException::class, IOException::class, NoSuchAlgorithmException::class,
        KeyStoreException::class, KeyManagementException::class
    )
    fun createRequestQueue(context: Context): RequestQueue {
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, arrayOf(PinnedTrustManager(context)), null)
        val factory = Ref.ObjectRef<SSLSocketFactory>()
        factory.element = sslContext.socketFactory
        return Volley.newRequestQueue(context.applicationContext, SslVerifyingHurlStack(factory, context))
    }
}
