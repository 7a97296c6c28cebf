/*
 * Holds the JSON body of a leave-type lookup; Gson writes each field under its annotated key, not
 * its Kotlin name.
 */
package com.cyralia.iciciattendance.modules.leavemanagement

import com.google.gson.annotations.SerializedName

data class GetLeaveTypeRequest(
    @SerializedName("USERID")
    val uSERID: String,
    @SerializedName("YEAR")
    val yEAR: String,
    @SerializedName("LOGGEDIN_USERID")
    val lOGGEDINUSERID: String,
    @SerializedName("token")
    val token: String
)
