package com.cyralia.iciciattendance.modules.leavemanagement

import com.google.gson.annotations.SerializedName

/**
 * Gson fills each field from its SerializedName key, not from the property name.
 */
data class LeaveDetailsForApproveResponse(
    @SerializedName("DESC")
    val DESC: String,
    @SerializedName("GetLeaveApplicationDetailsforApprover")
    val getLeaveApplicationDetailsforApprover: List<GetLeaveApplicationDetailsforApprover>,
    @SerializedName("MSG")
    val MSG: String
)
