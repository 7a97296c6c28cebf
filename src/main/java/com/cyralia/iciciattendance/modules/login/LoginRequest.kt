/*
 * Holds the user code, password, token and device id that Gson writes under the upper-case JSON
 * keys given here.
 */
package com.cyralia.iciciattendance.modules.login

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @SerializedName("USERID")
    val userCode: String?,
    @SerializedName("PASSWORD")
    val password: String?,
    @SerializedName("TOKENID")
    val tokenId: String?,
    @SerializedName("DEVICEID")
    val deviceId: String?
)
