/*
 * Holds the JSON body naming an approver, the logged-in user and a token for fetching leave
 * details to approve.
 */
package com.cyralia.iciciattendance.modules.leavemanagement

import com.google.gson.annotations.SerializedName

data class LeaveDetailsForApproveRequest(
    @SerializedName("APPROVER_USERID")
    val aPPROVERUSERID: String,
    @SerializedName("LOGGEDIN_USERID")
    val lOGGEDINUSERID: String,
    @SerializedName("token")
    val token: String
)
