/*
 * Gson target for the holiday response, holding a description, a message and the list of holiday
 * entries.
 */
package com.cyralia.iciciattendance.modules.holiday

import com.google.gson.annotations.SerializedName

data class Holiday(

    @field:SerializedName("DESC")
    val DESC: String?,

    @field:SerializedName("HOLIDAYDETAILS")
    val HOLIDAYDETAILS: ArrayList<HolidayDetails>,

    @field:SerializedName("MSG")
    val MSG: String?
)
