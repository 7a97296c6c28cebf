package com.cyralia.iciciattendance.modules.leavemanagement

import com.google.gson.annotations.SerializedName

/**
 * Same fields as GetLeaveApplicationDetails plus NAME and USERID; counts and dates are strings, so
 * callers must parse them.
 */
data class GetLeaveApplicationDetailsforApprover(
    @SerializedName("FROM_DATE")
    val fROMDATE: String,
    @SerializedName("LEAVE_TYPE")
    val lEAVETYPE: String,
    @SerializedName("NAME")
    val nAME: String,
    @SerializedName("NO_OF_DAYS")
    val nOOFDAYS: String,
    @SerializedName("REASON")
    val rEASON: String,
    @SerializedName("SR_NO")
    val sRNO: String,
    @SerializedName("STATUS")
    val sTATUS: String,
    @SerializedName("TO_DATE")
    val tODATE: String,
    @SerializedName("USERID")
    val uSERID: String
)
