package com.cyralia.iciciattendance.modules.attendancehistory

import com.google.gson.annotations.SerializedName

/**
 * Gson sends each key exactly as given, so the mixed-case names must match the server.
 */
data class AttendanceHistoryRequest(
    @SerializedName("month")
    val month: String,
    @SerializedName("USERID")
    val userId: String,
    @SerializedName("year")
    val year: String,
    @SerializedName("LOGGEDIN_USERID")
    val lOGGEDINUSERID: String,
    @SerializedName("token")
    val token: String
)
