/*
 * Holds one attendance record as Gson deserializes it: each property is filled from the JSON key
 * in its @SerializedName, so sign-in and sign-out times, locations, device IDs, coordinates and
 * leave details all arrive as plain strings.
 */
package com.cyralia.iciciattendance.modules.attendancehistory

import com.google.gson.annotations.SerializedName

/**
 * Parsing depends only on the annotation values, so the Kotlin property names can be renamed
 * freely, but editing a SerializedName string changes which JSON key is read.
 */
data class MONTHLYVIEWXX(
    @SerializedName("LEAVE_DATE")
    val LEAVEDATE: String,
    @SerializedName("LEAVE_FLAG")
    val LEAVEFLAG: String,
    @SerializedName("LEAVE_TYPE")
    val LEAVETYPE: String,
    @SerializedName("LOGGEDIN_DEVICEID")
    val lOGGEDINDEVICEID: String,
    @SerializedName("LOGGEDIN_LATITUDE")
    val lOGGEDINLATITUDE: String,
    @SerializedName("LOGGEDIN_LONGITUTDE")
    val lOGGEDINLONGITUTDE: String,
    @SerializedName("LOGGEDOUT_DEVICEID")
    val lOGGEDOUTDEVICEID: String,
    @SerializedName("LOGGEDOUT_LATITUDE")
    val lOGGEDOUTLATITUDE: String,
    @SerializedName("LOGGEDOUT_LONGITUDE")
    val lOGGEDOUTLONGITUDE: String,
    @SerializedName("NAME")
    val NAME: String,
    @SerializedName("NIGHT_SHIFT_FLAG")
    val nIGHTSHIFTFLAG: String,
    @SerializedName("REPORTING_MANAGER")
    val rEPORTINGMANAGER: String,
    @SerializedName("SIGNIN_LOCATION")
    val sIGNINLOCATION: String,
    @SerializedName("SIGNINTIME")
    val SIGNINTIME: String,
    @SerializedName("SIGNOUT_LOCATION")
    val sIGNOUTLOCATION: String,
    @SerializedName("SIGNOUTTIME")
    val SIGNOUTTIME: String,
    @SerializedName("USERID")
    val USERID: String
)
