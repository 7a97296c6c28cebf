/*
 * Gson-mapped reply to a location check, holding its DESC and MSG strings.
 */
package com.cyralia.iciciattendance.modules.foregroundService

import com.google.gson.annotations.SerializedName

data class CheckUserLocationResponse(
    @SerializedName("DESC")
    val DESC: String,
    @SerializedName("MSG")
    val MSG: String
)
