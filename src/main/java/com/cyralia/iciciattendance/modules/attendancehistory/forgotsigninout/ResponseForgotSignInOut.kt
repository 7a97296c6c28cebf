/*
 * Holds a server reply: Gson fills desc and msg from the DESC and MSG keys.
 */
package com.cyralia.iciciattendance.modules.attendancehistory.forgotsigninout

import com.google.gson.annotations.SerializedName

data class ResponseForgotSignInOut(
    @field:SerializedName("DESC")
    val desc: String,
    @field:SerializedName("MSG")
    val msg: String
)
