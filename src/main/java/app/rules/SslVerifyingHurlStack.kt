/*
 * Volley HTTP stack that uses the supplied SSL socket factory. For each connection it records the
 * URL in LastUrl and installs a hostname verifier. The verifier compares the host with the
 * endpoint from NativeInteractor and reports rejected hosts through DeviceInfoSendLambda in the
 * background.
 */
package app.rules

import android.content.Context
import com.android.volley.toolbox.HurlStack
import klo.yui.bnm.NativeInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import kotlin.jvm.internal.Ref

class SslVerifyingHurlStack(sslRef: Ref.ObjectRef<SSLSocketFactory>, private val context: Context) : HurlStack(null, sslRef.element) {
    @Throws(IOException::class)
    override fun createConnection(url: URL): HttpURLConnection {
        LastUrl.current.set(url.toString())
        val connection = super.createConnection(url)
        // The cast requires an https URL; any other scheme fails here with a ClassCastException.
        return (connection as HttpsURLConnection).apply {
            hostnameVerifier = HostnameVerifier { hostName, session ->
                verifyHostname(context, hostName, session)
            }
        }
    }

    companion object {
        // Accepts only the SSL endpoint supplied by the native layer; any other host is reported and rejected
        fun verifyHostname(context: Context, hostName: String, session: SSLSession): Boolean {
            val sslEndPoint = NativeInteractor.getSslEndPoint()

            // An empty host is rejected before the comparison, and the report carries the
            // empty-flag text instead of a host name.
            if (hostName.isEmpty()) {
                GlobalScope.launch(Dispatchers.IO) { DeviceInfoSendLambda(context, "HostName is Empty flag :" + hostName.isEmpty()).execute() }
                return false
            }
            if (hostName == sslEndPoint) {
                // A matching host must still pass the platform's default hostname check against
                // the session.
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostName, session)
            }
            GlobalScope.launch(Dispatchers.IO) { DeviceInfoSendLambda(context, "HostName is $hostName").execute() }
            return false
        }
    }
}
