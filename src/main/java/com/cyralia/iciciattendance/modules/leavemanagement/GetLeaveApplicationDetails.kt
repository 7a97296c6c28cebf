/*
 * Gson maps one leave application from JSON: its dates, type, day count, reason, serial number and
 * status.
 */
package com.cyralia.iciciattendance.modules.leavemanagement

import com.google.gson.annotations.SerializedName

/**
 * Every field, the day count included, stays a String, so callers must parse numbers and dates
 * themselves.
 */
data class GetLeaveApplicationDetails(
    @SerializedName("FROM_DATE")
    val FROMDATE: String,
    @SerializedName("LEAVE_TYPE")
    val LEAVETYPE: String,
    @SerializedName("NO_OF_DAYS")
    val NOOFDAYS: String,
    @SerializedName("REASON")
    val REASON: String,
    @SerializedName("SR_NO")
    val SRNO: String,
    @SerializedName("STATUS")
    val STATUS: String,
    @SerializedName("TO_DATE")
    val TODATE: String
)
