/*
 * Gson maps a leave application row for an approver, with the applicant's NAME and USERID added to
 * the fields of GetLeaveApplicationDetails.
 */
package com.cyralia.iciciattendance.modules.leavemanagement

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields reflectively, so a key missing from the JSON leaves null behind a
 * non-null String type.
 */
data class GetLeaveApplicationDetailsforApprover(
    @SerializedName("FROM_DATE")
    val FROMDATE: String,
    @SerializedName("LEAVE_TYPE")
    val LEAVETYPE: String,
    @SerializedName("NAME")
    val NAME: String,
    @SerializedName("NO_OF_DAYS")
    val NOOFDAYS: String,
    @SerializedName("REASON")
    val REASON: String,
    @SerializedName("SR_NO")
    val SRNO: String,
    @SerializedName("STATUS")
    val STATUS: String,
    @SerializedName("TO_DATE")
    val TODATE: String,
    @SerializedName("USERID")
    val USERID: String
)
