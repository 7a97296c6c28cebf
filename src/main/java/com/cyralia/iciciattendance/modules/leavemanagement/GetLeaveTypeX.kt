package com.cyralia.iciciattendance.modules.leavemanagement

import com.google.gson.annotations.SerializedName

/**
 * Only the quoted key strings must match the server; property names are free.
 */
data class GetLeaveTypeX(
    @SerializedName("LEAVE_NAME")
    val lEAVENAME: String,
    @SerializedName("LEAVE_TYPE")
    val lEAVETYPE: String
)
