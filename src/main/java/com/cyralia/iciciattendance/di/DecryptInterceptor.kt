/*
 * Encrypts each outgoing request body and decrypts each successful response body as an OkHttp
 * interceptor. It reads the body as UTF-8, encrypts it with EncryptionUtil and wraps the result as
 * a JSON object with a Request field. When Constants.userId is non-empty, it also adds an
 * Auth_Token header built from the user id and a timestamp. A Frida check runs before sending. On
 * a 2xx reply the code expects a Response field, decrypts it and substitutes the plain text as the
 * body; other replies pass through unchanged.
 */
package com.cyralia.iciciattendance.di

import android.widget.Toast

import com.cyralia.iciciattendance.IciciAttendanceApplication
import com.cyralia.iciciattendance.util.Constants
import com.cyralia.iciciattendance.util.EncryptionUtil

import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody

import timber.log.Timber

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.system.exitProcess

import okio.Buffer

import org.json.JSONException
import org.json.JSONObject

class DecryptInterceptor : Interceptor {



    /**
     * Produces 14 digits, year through second, always in Asia/Kolkata time whatever zone the
     * device uses.
     */
    fun getTimeStamp(): String {
        val sdf =
            SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("Asia/Kolkata")
        return sdf.format(Date())
    }

    /**
     * If copying fails with an IOException, the fixed text "did not work" is returned, and that
     * text is then encrypted and sent in place of the real body.
     */
    private fun bodyToString(request: RequestBody): String {
        try {
            val buffer = Buffer()
            request.writeTo(buffer)
            return buffer.readUtf8()
        } catch (e: IOException) {
            return "did not work"
        }
    }

    private fun decryptBody(content: String): String {
        return EncryptionUtil.decryptString(content)
    }

    private fun encrypt( body : String) : String?{
        return  EncryptionUtil.encryptString(body)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        Timber.d("RequestUrl is-->" + chain.request().url)
        var request = chain.request()

        val requestBody = request.body
        Timber.d("Request ddis-->" + requestBody)
        val body = bodyToString(requestBody!!)
        Timber.d("Request is-->" + body)

        var encryptedBody = encrypt(body)
        // The plain token is the user id, an underscore, then the timestamp; for example, a userId
        // of abc gives abc_ followed by 14 digits.
        var authTokenPlain =  Constants.userId +"_"+ getTimeStamp().trim()
        var authToken = encrypt(authTokenPlain)?.trim()

        Timber.d("authTokenPlain = "+authTokenPlain)

        try{
            var jsonEncryptedBody = JSONObject()
            jsonEncryptedBody.put("Request",encryptedBody)
            // the encrypted wrapper keeps the original body's content type
            val encryptedRequestBody = RequestBody.create(requestBody.contentType(), jsonEncryptedBody.toString())

            var  requestBuilder  = request.newBuilder()
            Timber.d("Encrypted Request-->"+jsonEncryptedBody)
            requestBuilder.addHeader("Content-Type","application/json")
            // While userId is empty no Auth_Token header is added, so the request goes out without
            // one.
            if(Constants.userId.length > 0){
                requestBuilder.addHeader("Auth_Token",authToken!!)
            }

            requestBuilder.post(encryptedRequestBody)
            request = requestBuilder.build()
        }catch (e:JSONException){
            e.printStackTrace()
        }

       // This runs after the request is rebuilt but before it is sent; if the check reports true,
       // a toast is shown and exitProcess(0) ends the app, so the call never reaches the network.
       val fridaDetected =  Constants().isFridaDetected()
        if (fridaDetected) {
            Timber.d("isFridaDetected()")
            Toast.makeText(
                IciciAttendanceApplication.instance.applicationContext,
                "Frida detected!",
                Toast.LENGTH_LONG
            )
                .show()
            exitProcess(0)
        }



        val response = chain.proceed(request)

        if (response.isSuccessful) {

            val encryptedResString = String(response.body!!.bytes())
            Timber.d("Encrypted Response = "+encryptedResString)
            if (encryptedResString.length == 0){
                return response
            }
            var encryptedResponseData: String
            try {
                val jsonObject = JSONObject(encryptedResString)

                // A body that is not JSON, or has no Response string, becomes an IOException that
                // fails the call.
                encryptedResponseData = jsonObject.getString("Response")
            } catch (e: JSONException) {
                throw IOException("Unexpected response body", e)
            }
            Timber.d("Response is-->" + decryptBody(encryptedResponseData))

            Timber.d("Response code is-->" + response.code)


            val builder = response.newBuilder()
            builder.body(
                ResponseBody.create(
                    response.body!!.contentType(),
                    decryptBody(encryptedResponseData)
                )
            )

            return builder.build()
        } else {
            Timber.d("inside else-->" + response)
            return response
        }
    }
}
