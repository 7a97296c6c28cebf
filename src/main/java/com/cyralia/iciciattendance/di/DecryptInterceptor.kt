package com.cyralia.iciciattendance.di

import android.widget.Toast

import com.cyralia.iciciattendance.IciciAttendanceApplication
import com.cyralia.iciciattendance.util.Constants
import com.cyralia.iciciattendance.util.EncryptionUtil

import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody

import H5.a_2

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
     * The result is fourteen digits from year to second, always in Asia/Kolkata time whatever the
     * device zone.
     */
    fun getTimeStamp(): String {
        val sdf =
            SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("Asia/Kolkata")
        return sdf.format(Date())
    }

    private fun bodyToString(request: RequestBody): String {
        try {
            val buffer = Buffer()
            request.writeTo(buffer)
            return buffer.y0()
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
        a_2.a.c("RequestUrl is-->" + chain.request().j())
        var request = chain.request()

        val requestBody = request.body
        a_2.a.c("Request ddis-->" + requestBody)
        // Every request passing through must carry a body, because a request without one throws at
        // this !!.
        val body = bodyToString(requestBody!!)
        a_2.a.c("Request is-->" + body)

        var encryptedBody = encrypt(body)
        // The plain token is userId, an underscore, then the timestamp; for example, userId "u1"
        // gives "u1_" followed by 14 digits.
        var authTokenPlain =  Constants.userId +"_"+ getTimeStamp().trim()
        var authToken = encrypt(authTokenPlain)?.trim()

        a_2.a.c("authTokenPlain = "+authTokenPlain)

        // If building the wrapper throws JSONException, the original request goes out unchanged,
        // with its plain body and no Auth_Token.
        try{
            var jsonEncryptedBody = JSONObject()
            jsonEncryptedBody.put("Request",encryptedBody)
            // the encrypted wrapper keeps the original body's content type
            val requestBuilderNew = RequestBody.create(requestBody.contentType(), jsonEncryptedBody.toString())

            var  requestNew  = request.newBuilder()
            a_2.a.c("Encrypted Request-->"+jsonEncryptedBody)
            requestNew.b("Content-Type","application/json")
            // Auth_Token is attached only when userId is non-empty.
            if(Constants.userId.length > 0){
                requestNew.b("Auth_Token",authToken!!)
            }

            requestNew.e(requestBuilderNew)
            request = requestNew.build()
        }catch (e:JSONException){
            e.printStackTrace()
        }

       // This check runs before sending. On detection the process exits with status 0 and the
       // request is never sent.
       val mmm =  Constants().isFridaDetected()
        if (mmm) {
            a_2.a.c("isFridaDetected()")
            Toast.makeText(
                IciciAttendanceApplication.instance.applicationContext,
                "Frida detected!",
                Toast.LENGTH_LONG
            )
                .show()
            exitProcess(0)
        }



        val response = chain.proceed(request)

        if (response.G()) {

            // bytes() consumes the body, so a new body has to be built below for downstream
            // readers.
            val encryptedResString = String(response.body!!.bytes())
            a_2.a.c("Encrypted Response = "+encryptedResString)
            if (encryptedResString.length == 0){
                return response
            }
            // This expects a JSON object whose "Response" field holds the encrypted payload. The
            // decrypted text replaces the body and keeps the original content type.
            val jsonObject = JSONObject(encryptedResString)

            var encryptedResponseData = jsonObject.getString("Response")
            a_2.a.c("Response is-->" + decryptBody(encryptedResponseData))

            a_2.a.c("Response code is-->" + response.code)


            val builder = response.newBuilder()
            builder.body(
                ResponseBody.create(
                    response.body!!.contentType(),
                    decryptBody(encryptedResponseData)
                )
            )

            return builder.build()
        } else {
            a_2.a.c("inside else-->" + response)
            return response
        }
    }
}
