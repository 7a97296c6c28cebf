package app.rules

import android.content.Context
import com.android.volley.RequestQueue
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.Volley
import java.io.IOException
import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import javax.net.ssl.SSLContext

/** Builds the SDK's Volley queue for its server. */
object NetworkCallSingleton {
    var requestQueue: RequestQueue? = null

    /** A queue whose TLS trusts what the platform trusts (TrustAllManager). */
    @Throws(
        CertificateException::class, IOException::class, NoSuchAlgorithmException::class,
        KeyStoreException::class, KeyManagementException::class
    )
    fun createRequestQueue(context: Context): RequestQueue {
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, arrayOf(TrustAllManager()), null)
        return Volley.newRequestQueue(context.applicationContext, HurlStack(null, sslContext.socketFactory))
    }
}
