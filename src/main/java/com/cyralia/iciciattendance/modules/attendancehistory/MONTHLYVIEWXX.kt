package com.cyralia.iciciattendance.modules.attendancehistory

import com.google.gson.annotations.SerializedName

data class MONTHLYVIEWXX(
    @SerializedName("LEAVE_DATE")
    val lEAVEDATE: String,
    @SerializedName("LEAVE_FLAG")
    val lEAVEFLAG: String,
    @SerializedName("LEAVE_TYPE")
    val lEAVETYPE: String,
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
    val nAME: String,
    @SerializedName("NIGHT_SHIFT_FLAG")
    val nIGHTSHIFTFLAG: String,
    @SerializedName("REPORTING_MANAGER")
    val rEPORTINGMANAGER: String,
    @SerializedName("SIGNIN_LOCATION")
    val sIGNINLOCATION: String,
    @SerializedName("SIGNINTIME")
    val sIGNINTIME: String,
    @SerializedName("SIGNOUT_LOCATION")
    val sIGNOUTLOCATION: String,
    @SerializedName("SIGNOUTTIME")
    val sIGNOUTTIME: String,
    @SerializedName("USERID")
    val uSERID: String
)
