/*
 * Carries the JSON body for a sign-in/sign-out correction request; Gson serializes it under the
 * @field:SerializedName keys, not the Kotlin property names.
 */
package com.cyralia.iciciattendance.modules.attendancehistory.forgotsigninout

import com.google.gson.annotations.SerializedName

/**
 * All nine values are non-null strings, datetimes included. approverRemark is sent as NAME, and
 * userId and userid are sent as USERID and LOGGEDIN_USERID.
 */
data class RequestForgotSignInOut(
    @field:SerializedName("APPROVER")
    val approver: String,
    @field:SerializedName("APPROVER_ID")
    val approverId: String,
    @field:SerializedName("NAME")
    val approverRemark: String,
    @field:SerializedName("REASON")
    val reason: String,
    @field:SerializedName("SIGNIN_DATETIME")
    val signInTime: String,
    @field:SerializedName("SIGNOUT_DATETIME")
    val signOutTime: String,
    @field:SerializedName("USERID")
    val userId: String,
    @field:SerializedName("LOGGEDIN_USERID")
    val userid: String,
    @field:SerializedName("token")
    val token: String
)
