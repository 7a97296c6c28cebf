/*
 * Gson maps one leave type with its leave count and balance count, both kept as JSON Strings.
 */
package com.cyralia.iciciattendance.modules.leavemanagement

import com.google.gson.annotations.SerializedName

data class GetLeaveType(
    @SerializedName("LEAVE_TYPE")
    val LEAVETYPE: String,
    @SerializedName("NO_OF_BALANCE_LEAVE")
    val NOOFBALANCELEAVE: String,
    @SerializedName("NO_OF_LEAVE")
    val nOOFLEAVE: String
)
