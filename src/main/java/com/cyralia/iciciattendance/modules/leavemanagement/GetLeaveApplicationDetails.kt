package com.cyralia.iciciattendance.modules.leavemanagement

import com.google.gson.annotations.SerializedName

/**
 * Days and dates stay strings as sent; Gson leaves null for any missing key.
 */
data class GetLeaveApplicationDetails(
    @SerializedName("FROM_DATE")
    val fROMDATE: String,
    @SerializedName("LEAVE_TYPE")
    val lEAVETYPE: String,
    @SerializedName("NO_OF_DAYS")
    val nOOFDAYS: String,
    @SerializedName("REASON")
    val rEASON: String,
    @SerializedName("SR_NO")
    val sRNO: String,
    @SerializedName("STATUS")
    val sTATUS: String,
    @SerializedName("TO_DATE")
    val tODATE: String
)
