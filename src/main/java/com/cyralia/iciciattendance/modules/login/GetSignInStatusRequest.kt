/*
 * Sign-in status request body; Gson writes deviceid under FIREBASE_TKN, userid under
 * LOGGEDIN_USERID and id under USERID, with token kept under its own name.
 */
package com.cyralia.iciciattendance.modules.login

import com.google.gson.annotations.SerializedName

data class GetSignInStatusRequest(
    @SerializedName("FIREBASE_TKN") val deviceid: String,
    @SerializedName("LOGGEDIN_USERID") val userid: String,
    @SerializedName("token") val token: String,
    @SerializedName("USERID") val id: String
)
