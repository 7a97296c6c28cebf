package com.cyralia.iciciattendance.modules.attendancehistory.forgotsigninout

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Serializable so one entry can pass through Java serialization, such as a Bundle; all fields are
 * Strings.
 */
data class GetModifyAttendance(
    @SerializedName("NAME") val nAME: String,
    @SerializedName("REASON") val rEASON: String,
    @SerializedName("SIGNIN_DATETIME") val sIGNINDATETIME: String,
    @SerializedName("SIGNOUT_DATETIME") val sIGNOUTDATETIME: String,
    @SerializedName("USERID") val uSERID: String
) : Serializable
