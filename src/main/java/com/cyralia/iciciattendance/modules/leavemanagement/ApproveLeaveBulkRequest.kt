/*
 * Holds a bulk leave-approval request that Gson serializes by SerializedName keys; it sends
 * remarks instead of dates, days or leave type.
 */
package com.cyralia.iciciattendance.modules.leavemanagement

import com.google.gson.annotations.SerializedName

data class ApproveLeaveBulkRequest(
    @SerializedName("APPROVER_ID") val aPPROVERID: String,
    @SerializedName("FLAG") val fLAG:String,
    @SerializedName("REMARKS") val rEMARKS: String,
    @SerializedName("SR_NO") val sRNO: String,
    @SerializedName("LOGGEDIN_USERID") val lOGGEDINUSERID: String,
    @SerializedName("token") val token: String,
)
