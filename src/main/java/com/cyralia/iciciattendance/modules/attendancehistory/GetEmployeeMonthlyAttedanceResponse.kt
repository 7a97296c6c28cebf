package com.cyralia.iciciattendance.modules.attendancehistory

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these from the upper-case JSON keys DESC, MONTHLY_VIEW and MSG.
 */
data class GetEmployeeMonthlyAttedanceResponse(
    @SerializedName("DESC")
    val dESC: String,
    @SerializedName("MONTHLY_VIEW")
    val mONTHLYVIEW: List<MONTHLYVIEWXX>,
    @SerializedName("MSG")
    val mSG: String
)
