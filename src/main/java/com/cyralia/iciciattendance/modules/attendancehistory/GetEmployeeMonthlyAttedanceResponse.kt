/*
 * Gson-mapped response carrying DESC and MSG strings plus a list of MONTHLY_VIEW entries.
 */
package com.cyralia.iciciattendance.modules.attendancehistory

import com.google.gson.annotations.SerializedName

data class GetEmployeeMonthlyAttedanceResponse(
    @SerializedName("DESC")
    val DESC: String,
    @SerializedName("MONTHLY_VIEW")
    val MONTHLYVIEW: List<MONTHLYVIEWXX>,
    @SerializedName("MSG")
    val MSG: String
)
