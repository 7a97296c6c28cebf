/*
 * Response that Gson reads into DESC and MSG strings plus the list of GetModifyAttendance records.
 */
package com.cyralia.iciciattendance.modules.approvals

import com.google.gson.annotations.SerializedName

data class PendingForApprovalResponse(
    @SerializedName("DESC")
    val DESC: String,
    @SerializedName("GetModifyAttendanceList")
    val getModifyAttendanceList: List<GetModifyAttendance>,
    @SerializedName("MSG")
    val MSG: String
)
