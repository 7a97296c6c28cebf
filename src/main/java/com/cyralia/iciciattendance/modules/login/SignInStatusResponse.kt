package com.cyralia.iciciattendance.modules.login

import com.google.gson.annotations.SerializedName

data class SignInStatusResponse(
    @SerializedName("ATTENDANCE_TIME") val aTTENDANCETIME: String,
    @SerializedName("DESC") val dESC: String,
    @SerializedName("LATEMARKSTATUS") val lATEMARKSTATUS: String,
    @SerializedName("LOGGEDINLOCATION") val lOGGEDINLOCATION: String,
    @SerializedName("LOGGEDOUT_LOCATION") val lOGGEDOUTLOCATION: String,
    @SerializedName("LOGGEDOUT_TIME") val lOGGEDOUTTIME: String,
    @SerializedName("MSG") val mSG: String,
    @SerializedName("NIGHT_SHIFT_FLAG") val nIGHTSHIFTFLAG: String
)
