/*
 * Gson-mapped reply to a reverse-leave call, carrying MSG and DESC strings.
 */
package com.cyralia.iciciattendance.modules.leavemanagement

import com.google.gson.annotations.SerializedName

data class ReverseLeaveResponse(
    @SerializedName("DESC") val DESC: String,
    @SerializedName("MSG") val MSG: String
)
