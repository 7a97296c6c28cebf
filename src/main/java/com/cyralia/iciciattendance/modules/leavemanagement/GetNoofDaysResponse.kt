package com.cyralia.iciciattendance.modules.leavemanagement

import com.google.gson.annotations.SerializedName

/**
 * The day count arrives as a String, so callers must parse it themselves.
 */
data class GetNoofDaysResponse(
    @SerializedName("COUNT_IN_DAYS")
    val cOUNTINDAYS: String,
    @SerializedName("DESC")
    val dESC: String,
    @SerializedName("MSG")
    val mSG: String
)
