/*
 * Holds a leave application that Gson serializes to JSON, keyed by each property's SerializedName
 * rather than its Kotlin name.
 */
package com.cyralia.iciciattendance.modules.leavemanagement

import com.google.gson.annotations.SerializedName

/**
 * All fields, even the day count, are non-null Strings, so callers must format dates and numbers
 * beforehand.
 */
data class ApplyLeaveRequest(
    @SerializedName("APPROVER_ID") val aPPROVERID: String,
    @SerializedName("FLAG") val fLAG:String,
    @SerializedName("FROM_DATE") val fROMDATE: String,
    @SerializedName("LEAVE_TYPE") val lEAVETYPE: String,
    @SerializedName("NO_OF_DAYS") val nOOFDAYS: String,
    @SerializedName("REASON") val rEASON: String,
    @SerializedName("SR_NO") val sRNO: String,
    @SerializedName("TO_DATE") val tODATE: String,
    @SerializedName("USERID") val uSERID: String,
    @SerializedName("LOGGEDIN_USERID") val lOGGEDINUSERID: String,
    @SerializedName("token") val token: String
)
