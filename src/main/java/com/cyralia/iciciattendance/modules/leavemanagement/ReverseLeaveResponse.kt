package com.cyralia.iciciattendance.modules.leavemanagement

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these from the DESC and MSG keys of the reply.
 */
data class ReverseLeaveResponse(
    @SerializedName("DESC") val dESC: String,
    @SerializedName("MSG") val mSG: String
)
