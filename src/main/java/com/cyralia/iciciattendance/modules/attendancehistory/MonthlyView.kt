/*
 * Holds one attendance record read by Gson, each JSON key mapped through @SerializedName to a
 * String field: sign-in and sign-out times, locations, device ids and coordinates, plus name, user
 * id and reporting manager. PresentDecorator scans a list of these records, matching each calendar
 * day against SIGNINTIME.
 */
package com.cyralia.iciciattendance.modules.attendancehistory

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MonthlyView(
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
):Serializable{
    /**
     * Declared in the class body rather than the constructor, so equals, hashCode, toString and
     * copy all ignore it.
     */
    var extra1: String = ""
}
