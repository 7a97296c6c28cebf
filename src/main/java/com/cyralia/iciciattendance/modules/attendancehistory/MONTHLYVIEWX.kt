/*
 * Holds one attendance-history record that Gson reads from JSON, with @SerializedName mapping each
 * upper-case key to a property; being Serializable, it can be passed whole between components.
 */
package com.cyralia.iciciattendance.modules.attendancehistory

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is a non-null String, so dates, times, flags and coordinates arrive as text and
 * callers parse them.
 */
data class MONTHLYVIEWX(
    @SerializedName("LEAVE_DATE") val LEAVEDATE: String,
    @SerializedName("LEAVE_FLAG") val LEAVEFLAG: String,
    @SerializedName("LOGGEDIN_DEVICEID") val lOGGEDINDEVICEID: String,
    @SerializedName("LOGGEDIN_LATITUDE") val lOGGEDINLATITUDE: String,
    @SerializedName("LOGGEDIN_LONGITUTDE") val lOGGEDINLONGITUTDE: String,
    @SerializedName("LOGGEDOUT_DEVICEID") val lOGGEDOUTDEVICEID: String,
    @SerializedName("LOGGEDOUT_LATITUDE") val lOGGEDOUTLATITUDE: String,
    @SerializedName("LOGGEDOUT_LONGITUDE") val lOGGEDOUTLONGITUDE: String,
    @SerializedName("NAME") val NAME: String,
    @SerializedName("NIGHT_SHIFT_FLAG") val nIGHTSHIFTFLAG: String,
    @SerializedName("REPORTING_MANAGER") val rEPORTINGMANAGER: String,
    @SerializedName("SIGNIN_LOCATION") val sIGNINLOCATION: String,
    @SerializedName("SIGNINTIME") val SIGNINTIME: String,
    @SerializedName("SIGNOUT_LOCATION") val sIGNOUTLOCATION: String,
    @SerializedName("SIGNOUTTIME") val SIGNOUTTIME: String,
    @SerializedName("USERID") val USERID: String,
    @SerializedName("LEAVE_TYPE") val LEAVETYPE: String
):Serializable{
    /**
     * Declared in the body rather than the constructor, so it starts empty and is left out of
     * equals, hashCode, toString and copy.
     */
    var extra1:String =""
}
