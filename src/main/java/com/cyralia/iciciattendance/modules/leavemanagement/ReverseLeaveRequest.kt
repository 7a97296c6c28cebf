/*
 * Gson request body for reversing a leave, naming the application by SR_NO with reason, user id
 * and token.
 */
package com.cyralia.iciciattendance.modules.leavemanagement

import com.google.gson.annotations.SerializedName

data class ReverseLeaveRequest(
    @SerializedName("REASON") val rEASON: String,
    @SerializedName("SR_NO") val sRNO: String,
    @SerializedName("LOGGEDIN_USERID") val lOGGEDINUSERID: String,
    @SerializedName("token") val token: String
)
