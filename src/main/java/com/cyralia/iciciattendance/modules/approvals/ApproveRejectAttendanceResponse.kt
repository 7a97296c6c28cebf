/*
 * Gson model of the reply to an approve or reject call; LIST elements stay untyped.
 */
package com.cyralia.iciciattendance.modules.approvals

import com.google.gson.annotations.SerializedName

data class ApproveRejectAttendanceResponse(
    @SerializedName("DESC")
    val DESC: String,
    @SerializedName("LIST")
    val lIST: List<Any>,
    @SerializedName("MSG")
    val MSG: String
)
