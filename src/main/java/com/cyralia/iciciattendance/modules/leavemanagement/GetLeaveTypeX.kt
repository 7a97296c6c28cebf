/*
 * Pairs a leave name with its type, each read by Gson from its upper-case JSON key.
 */
package com.cyralia.iciciattendance.modules.leavemanagement

import com.google.gson.annotations.SerializedName

data class GetLeaveTypeX(
    @SerializedName("LEAVE_NAME")
    val LEAVENAME: String,
    @SerializedName("LEAVE_TYPE")
    val LEAVETYPE: String
)
