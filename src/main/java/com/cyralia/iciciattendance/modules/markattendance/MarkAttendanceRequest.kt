/*
 * Gson request body for marking attendance, with time, coordinates, device details, login or
 * logout status and office name, plus user id and token. Only the last two fields are non-null.
 */
package com.cyralia.iciciattendance.modules.markattendance

import com.google.gson.annotations.SerializedName

data class MarkAttendanceRequest(

    @SerializedName("ATTENDANCEDATETIME")
    val transactionDate: String?,
    @SerializedName("LATITUDE")
    val latitude: String?,
    @SerializedName("LONGITUDE")
    val longitude: String?,
    @SerializedName("USERID")
    val ipAddress: String?,
    @SerializedName("DEVICEID")
    val deviceId: String?,
    @SerializedName("LOGIN_LOGOUT")
    val status: String?,
    @SerializedName("LOCATION_NAME")
    val officeName: String?,
    @SerializedName("DEVICE_MODELNAME")
    val deviceName: String?,
    @SerializedName("LOGGEDIN_USERID")
    val userId: String,

    @SerializedName("token")
    val token: String
)
