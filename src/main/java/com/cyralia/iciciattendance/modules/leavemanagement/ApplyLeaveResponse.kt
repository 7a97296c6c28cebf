/*
 * Holds the reply to a leave application as read by Gson; ApplyLeave entries stay untyped as Any.
 */
package com.cyralia.iciciattendance.modules.leavemanagement

import com.google.gson.annotations.SerializedName

data class ApplyLeaveResponse(
    @SerializedName("ApplyLeave") val applyLeave: List<Any>,
    @SerializedName("DESC") val DESC: String,
    @SerializedName("MSG") val MSG: String
)
