package com.cyralia.iciciattendance.modules.attendancehistory

import com.google.gson.annotations.SerializedName

/**
 * Gson request body for the employee list, sending REPORTING_MANAGER_ID together with
 * LOGGEDIN_USERID and a token.
 */
data class GetEmployeeListRequest(
    @SerializedName("LOGGEDIN_USERID")
    val lOGGEDINUSERID: String,
    @SerializedName("REPORTING_MANAGER_ID")
    val rEPORTINGMANAGERID: String,
    @SerializedName("token")
    val token: String
)
