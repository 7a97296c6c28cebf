/*
 * Gson maps this server reply, which holds the DESC and MSG strings and a list of GetLeaveTypeX
 * entries under GetLeaveType.
 */
package com.cyralia.iciciattendance.modules.leavemanagement

import com.google.gson.annotations.SerializedName

data class GetAllLeaveTypesResponse(
    @SerializedName("DESC")
    val DESC: String,
    @SerializedName("GetLeaveType")
    val getLeaveType: List<GetLeaveTypeX>,
    @SerializedName("MSG")
    val MSG: String
)
