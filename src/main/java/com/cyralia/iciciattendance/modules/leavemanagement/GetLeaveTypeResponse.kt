/*
 * Holds a parsed leave-type reply: MSG and DESC strings plus the GetLeaveType list, each read from
 * its annotated key.
 */
package com.cyralia.iciciattendance.modules.leavemanagement

import com.google.gson.annotations.SerializedName

data class GetLeaveTypeResponse(
    @SerializedName("DESC")
    val DESC: String,
    @SerializedName("GetLeaveType")
    val getLeaveType: List<GetLeaveType>,
    @SerializedName("MSG")
    val MSG: String
)
