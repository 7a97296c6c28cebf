/*
 * Describes one attendance entry, with name, reason, user ID and sign-in and sign-out times as
 * strings that Gson reads by annotated key.
 */
package com.cyralia.iciciattendance.modules.attendancehistory.forgotsigninout

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implements Serializable, so an instance can be written with Java object serialization.
 */
data class GetModifyAttendance(
    @SerializedName("NAME") val NAME: String,
    @SerializedName("REASON") val REASON: String,
    @SerializedName("SIGNIN_DATETIME") val SIGNINDATETIME: String,
    @SerializedName("SIGNOUT_DATETIME") val SIGNOUTDATETIME: String,
    @SerializedName("USERID") val USERID: String
) : Serializable
