/*
 * Body of the bulk approve request. Gson writes each field under its SerializedName key, so
 * renaming a property leaves the JSON unchanged.
 */
package com.cyralia.iciciattendance.modules.approvals

import com.google.gson.annotations.SerializedName

data class ApproveAttendanceBulkRequest(
    @SerializedName("APPROVER_ID") val aPPROVERID: String,
    @SerializedName("FLAG") val fLAG: String,
    @SerializedName("REMARKS") val rEMARKS: String,
    @SerializedName("SR_NO") val sRNO: String,
    @SerializedName("LOGGEDIN_USERID") val lOGGEDINUSERID: String,
    @SerializedName("token") val token: String
)
