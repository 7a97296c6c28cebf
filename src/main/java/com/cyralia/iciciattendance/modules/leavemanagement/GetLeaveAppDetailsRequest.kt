/*
 * Gson serializes this request body, which names the queried user and the logged-in user and
 * carries the token.
 */
package com.cyralia.iciciattendance.modules.leavemanagement

import com.google.gson.annotations.SerializedName

data class GetLeaveAppDetailsRequest(
    @SerializedName("USERID")
    val uSERID: String,
    @SerializedName("LOGGEDIN_USERID")
    val lOGGEDINUSERID: String,
    @SerializedName("token")
    val token: String
)
