/*
 * Gson request body to approve or reject one attendance entry. Each field goes out under its
 * @SerializedName key, so the odd Kotlin names never reach the wire. All seven, including the
 * token, are non-null strings.
 */
package com.cyralia.iciciattendance.modules.approvals

import com.google.gson.annotations.SerializedName

data class ApproveRejectAttendanceRequest(
    @SerializedName("APPROVER_ID")
    val aPPROVERID: String,
    @SerializedName("FLAG")
    val fLAG: String,
    @SerializedName("REMARKS")
    val rEMARKS: String,
    @SerializedName("SR_NO")
    val sRNO: String,
    @SerializedName("USERID")
    val uSERID: String,
    @SerializedName("LOGGEDIN_USERID")
    val lOGGEDINUSERID: String,
    @SerializedName("token")
    val token: String,
)
