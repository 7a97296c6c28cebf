/*
 * One holiday entry read by Gson, with a nullable date string and a nullable name.
 */
package com.cyralia.iciciattendance.modules.holiday

import com.google.gson.annotations.SerializedName

data class HolidayDetails(

    @field:SerializedName("DATE")
    val DATE: String?,

    @field:SerializedName("HOLIDAY_NAME")
    val hOLIDAYNAME: String?
)
