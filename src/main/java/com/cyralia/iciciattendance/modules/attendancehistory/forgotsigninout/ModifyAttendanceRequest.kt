/*
 * Holds a JSON request of approver ID, application date, logged-in user ID and token, each written
 * under its annotated key.
 */
package com.cyralia.iciciattendance.modules.attendancehistory.forgotsigninout

import com.google.gson.annotations.SerializedName

data class ModifyAttendanceRequest(
    @SerializedName("APPROVER_ID") val approverId: String,
    @SerializedName("APPLICATION_DATE") val applicationDate: String,
    @SerializedName("LOGGEDIN_USERID") val lOGGEDINUSERID: String,
    @SerializedName("token") val token: String
)
