package com.cyralia.iciciattendance.modules.holiday

import com.google.gson.annotations.SerializedName

/**
 * Gson maps fields by SerializedName; DESC and MSG are nullable, so they may be absent.
 */
data class Holiday(

    @field:SerializedName("DESC")
    val dESC: String?,

    @field:SerializedName("HOLIDAYDETAILS")
    val hOLIDAYDETAILS: ArrayList<HolidayDetails>,

    @field:SerializedName("MSG")
    val mSG: String?
)
