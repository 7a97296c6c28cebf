/*
 * Gson model mapping the NAME and USERID JSON keys to string fields.
 */
package com.cyralia.iciciattendance.modules.attendancehistory

import com.google.gson.annotations.SerializedName

data class USERDETAILS(
    @SerializedName("NAME")
    val NAME: String,
    @SerializedName("USERID")
    val USERID: String
)
