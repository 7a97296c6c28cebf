package com.cyralia.iciciattendance.modules.attendancehistory

import com.google.gson.annotations.SerializedName

/**
 * Gson model of the employee-list reply: DESC and MSG strings plus the USER_DETAILS entries as a
 * list of USERDETAILS.
 */
data class GetEmployeeListResponse(
    @SerializedName("DESC")
    val DESC: String,
    @SerializedName("MSG")
    val MSG: String,
    @SerializedName("USER_DETAILS")
    val USERDETAILS: List<USERDETAILS>
)
