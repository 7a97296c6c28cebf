/*
 * Holds the reply listing leave applications: MSG and DESC strings plus GetLeaveApplicationDetails
 * entries read from the GetLeaveApplicationDetailsList key.
 */
package com.cyralia.iciciattendance.modules.leavemanagement

import com.google.gson.annotations.SerializedName

data class LeaveApplicationDetailsResponse(
    @SerializedName("DESC")
    val DESC: String,
    @SerializedName("GetLeaveApplicationDetailsList")
    val getLeaveApplicationDetailsList: List<GetLeaveApplicationDetails>,
    @SerializedName("MSG")
    val MSG: String
)
