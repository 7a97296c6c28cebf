/*
 * Gson-mapped location-check reply like CheckUserLocationResponse, adding ENABLE_TRACKING as a
 * String, not a boolean.
 */
package com.cyralia.iciciattendance.modules.foregroundService

import com.google.gson.annotations.SerializedName

data class CheckUserLocationResponseNew(
    @SerializedName("DESC")
    val DESC: String,
    @SerializedName("ENABLE_TRACKING")
    val eNABLETRACKING: String,
    @SerializedName("MSG")
    val MSG: String
)
