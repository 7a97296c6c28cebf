/*
 * Gson request body that sends the version string, logged-in user id and token under the server's
 * JSON keys.
 */
package com.cyralia.iciciattendance.modules.markattendance

import com.google.gson.annotations.SerializedName

data class GetGeoLocationRequest(

    @SerializedName("APK_VERSION")
    val lOS: String,

    @SerializedName("LOGGEDIN_USERID")
    val userId: String,

    @SerializedName("token")
    val token: String
)
