/*
 * Holds the day-count reply; COUNT_IN_DAYS arrives as a string, so it must be parsed before any
 * arithmetic.
 */
package com.cyralia.iciciattendance.modules.leavemanagement

import com.google.gson.annotations.SerializedName

data class GetNoofDaysResponse(
    @SerializedName("COUNT_IN_DAYS")
    val COUNTINDAYS: String,
    @SerializedName("DESC")
    val DESC: String,
    @SerializedName("MSG")
    val MSG: String
)
