/*
 * Gson model of the attendance-history reply; MONTHLY_VIEW holds the MonthlyView records whose
 * SIGNINTIME values AbsentDecorator searches.
 */
package com.cyralia.iciciattendance.modules.attendancehistory

import com.google.gson.annotations.SerializedName

data class AttendanceHistoryResponse(
    @SerializedName("DESC")
    val desc: String,
    @SerializedName("MONTHLY_VIEW")
    val monthlyView: ArrayList<MonthlyView>,
    @SerializedName("MSG")
    val msg: String
)
