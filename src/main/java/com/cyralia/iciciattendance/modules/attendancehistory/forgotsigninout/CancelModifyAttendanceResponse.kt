/*
 * Gson fills DESC and MSG from a JSON reply by their annotated keys.
 */
package com.cyralia.iciciattendance.modules.attendancehistory.forgotsigninout

import com.google.gson.annotations.SerializedName

data class CancelModifyAttendanceResponse(
    @SerializedName("DESC") val DESC: String,
    @SerializedName("MSG") val MSG: String
)
