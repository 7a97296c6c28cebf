/*
 * Holds the JSON body for cancelling an application date's modify-attendance entry; Gson writes
 * each property under its annotated key.
 */
package com.cyralia.iciciattendance.modules.attendancehistory.forgotsigninout

import com.google.gson.annotations.SerializedName

data class CancelModifyAttendanceRequest(
    @SerializedName("APPLICATION_DATE") val aPPLICATIONDATE: String,
    @SerializedName("USERID") val uSERID: String,
    @SerializedName("LOGGEDIN_USERID") val lOGGEDINUSERID: String,
    @SerializedName("token") val token: String
)
