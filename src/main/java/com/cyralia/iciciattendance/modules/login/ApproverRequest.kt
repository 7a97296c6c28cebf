/*
 * Request body that Gson serializes under the keys USERID, LOGGEDIN_USERID and token, as each
 * SerializedName sets.
 */
package com.cyralia.iciciattendance.modules.login

import com.google.gson.annotations.SerializedName

data class ApproverRequest(
    @SerializedName("USERID") val uSERID: String,
    @SerializedName("LOGGEDIN_USERID") val lOGGEDINUSERID: String,
    @SerializedName("token") val token: String
)
