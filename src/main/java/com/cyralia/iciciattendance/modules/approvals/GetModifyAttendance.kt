package com.cyralia.iciciattendance.modules.approvals

import com.google.gson.annotations.SerializedName

/**
 * Dates and times arrive as plain strings, so any parsing or formatting is left to callers.
 */
data class GetModifyAttendance(
    @SerializedName("APPLICATION_DATE")
    val aPPLICATIONDATE: String,
    @SerializedName("NAME")
    val nAME: String,
    @SerializedName("REASON")
    val rEASON: String,
    @SerializedName("SIGNIN_DATETIME")
    val sIGNINDATETIME: String,
    @SerializedName("SIGNOUT_DATETIME")
    val sIGNOUTDATETIME: String,
    @SerializedName("SR_NO")
    val sRNO: String,
    @SerializedName("STATUS")
    val sTATUS: String,
    @SerializedName("USERID")
    val uSERID: String
)
