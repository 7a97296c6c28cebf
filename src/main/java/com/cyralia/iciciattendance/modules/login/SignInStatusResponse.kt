/*
 * Holds the sign-in status reply that Gson builds from JSON. Every value, including times,
 * locations and the night-shift flag, is kept as a String.
 */
package com.cyralia.iciciattendance.modules.login

import com.google.gson.annotations.SerializedName

data class SignInStatusResponse(
    @SerializedName("ATTENDANCE_TIME") val ATTENDANCETIME: String,
    @SerializedName("DESC") val DESC: String,
    @SerializedName("LATEMARKSTATUS") val LATEMARKSTATUS: String,
    @SerializedName("LOGGEDINLOCATION") val LOGGEDINLOCATION: String,
    @SerializedName("LOGGEDOUT_LOCATION") val LOGGEDOUTLOCATION: String,
    @SerializedName("LOGGEDOUT_TIME") val LOGGEDOUTTIME: String,
    @SerializedName("MSG") val MSG: String,
    @SerializedName("NIGHT_SHIFT_FLAG") val nIGHTSHIFTFLAG: String
)
