/*
 * Maps the attendance history reply into DESC and MSG strings and a MONTHLY_VIEW list of
 * MONTHLYVIEWX entries.
 */
package com.cyralia.iciciattendance.modules.attendancehistory

import com.google.gson.annotations.SerializedName

data class NewAttendanceHistoryResponse(
    @SerializedName("DESC")
    val DESC: String,
    @SerializedName("MONTHLY_VIEW")
    val MONTHLYVIEW: List<MONTHLYVIEWX>,
    @SerializedName("MSG")
    val MSG: String
)
