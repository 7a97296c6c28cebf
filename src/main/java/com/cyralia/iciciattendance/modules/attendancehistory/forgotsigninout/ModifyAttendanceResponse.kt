package com.cyralia.iciciattendance.modules.attendancehistory.forgotsigninout

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * The list key is mixed case, unlike DESC and MSG; Gson matches key spelling exactly.
 */
data class ModifyAttendanceResponse(
    @SerializedName("DESC") val DESC: String,
    @SerializedName("GetModifyAttendanceList") val getModifyAttendanceList: ArrayList<GetModifyAttendance>,
    @SerializedName("MSG") val MSG: String
)
