package com.cyralia.iciciattendance.modules.signstatus

import com.google.gson.annotations.SerializedName

/**
 * Gson matches JSON keys by the annotation strings, not by the property names.
 */
data class USERDETAILS(
    @SerializedName("ATTENDANCE_TIME")
    val aTTENDANCETIME: String,
    @SerializedName("FLAG")
    val fLAG: String,
    @SerializedName("LOCATION_NAME")
    val lOCATIONNAME: String,
    @SerializedName("NAME")
    val nAME: String,
    @SerializedName("REPORTING_MANAGER")
    val rEPORTINGMANAGER: String,
    @SerializedName("USERID")
    val uSERID: String
)
