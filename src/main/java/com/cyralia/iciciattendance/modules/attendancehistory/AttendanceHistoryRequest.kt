/*
 * Gson request body for a month of attendance history, mapping its properties to the JSON keys
 * month, USERID, year, LOGGEDIN_USERID and token.
 */
package com.cyralia.iciciattendance.modules.attendancehistory

import com.google.gson.annotations.SerializedName

data class AttendanceHistoryRequest(
    @SerializedName("month")
    val checkMonth: String,
    @SerializedName("USERID")
    val commonUserId: String,
    @SerializedName("year")
    val checkYear: String,
    @SerializedName("LOGGEDIN_USERID")
    val currentUserId: String,
    @SerializedName("token")
    val token: String
)
