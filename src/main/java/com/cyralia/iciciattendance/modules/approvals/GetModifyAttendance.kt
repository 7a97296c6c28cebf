/*
 * Gson model of one attendance modification row, with sign-in and sign-out times, reason and
 * status kept as raw strings. Its SR_NO and USERID are the values an approve or reject request
 * sends back.
 */
package com.cyralia.iciciattendance.modules.approvals

import com.google.gson.annotations.SerializedName

data class GetModifyAttendance(
    @SerializedName("APPLICATION_DATE")
    val aPPLICATIONDATE: String,
    @SerializedName("NAME")
    val NAME: String,
    @SerializedName("REASON")
    val REASON: String,
    @SerializedName("SIGNIN_DATETIME")
    val SIGNINDATETIME: String,
    @SerializedName("SIGNOUT_DATETIME")
    val SIGNOUTDATETIME: String,
    @SerializedName("SR_NO")
    val SRNO: String,
    @SerializedName("STATUS")
    val STATUS: String,
    @SerializedName("USERID")
    val USERID: String
)
