package com.cyralia.iciciattendance.modules.markattendance

import com.google.gson.annotations.SerializedName

/**
 * Only the logged-in user id and token are required. Default Gson leaves out null fields, so the
 * other keys may be absent from the body.
 */
data class MarkAttendanceRequest(

    @SerializedName("ATTENDANCEDATETIME")
    val aTTENDANCEDATETIME: String?,
    @SerializedName("LATITUDE")
    val lATITUDE: String?,
    @SerializedName("LONGITUDE")
    val lONGITUDE: String?,
    @SerializedName("USERID")
    val uSERID: String?,
    @SerializedName("DEVICEID")
    val deviceId: String?,
    @SerializedName("LOGIN_LOGOUT")
    val loginLogout: String?,
    @SerializedName("LOCATION_NAME")
    val locationName: String?,
    @SerializedName("DEVICE_MODELNAME")
    val deviceModelName: String?,
    @SerializedName("LOGGEDIN_USERID")
    val lOGGEDINUSERID: String,

    @SerializedName("token")
    val token: String
)
