/*
 * Gson reply to marking attendance, mapping the DESC, MSG and TRACKING_STATUS JSON keys onto these
 * fields.
 */
package com.cyralia.iciciattendance.modules.markattendance.map

import com.google.gson.annotations.SerializedName

data class MarkAttendanceResponse(
    @SerializedName("DESC")
    val DESC: String,
    @SerializedName("MSG")
    val MSG: String,
    @SerializedName("TRACKING_STATUS")
    val TRACKINGSTATUS: String
)
