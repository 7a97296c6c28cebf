package com.cyralia.iciciattendance.modules.attendancehistory

import com.google.gson.annotations.SerializedName

/**
 * Gson request body for one user's monthly view: adminId goes out as LOGGEDIN_USERID and userId as
 * USERID, with month, year and token.
 */
data class GetEmployeeMonthlViewRequest(
    @SerializedName("LOGGEDIN_USERID")
    val adminId: String,
    @SerializedName("month")
    val checkMonth: String,
    @SerializedName("token")
    val token: String,
    @SerializedName("USERID")
    val userId: String,
    @SerializedName("year")
    val year: String
)
