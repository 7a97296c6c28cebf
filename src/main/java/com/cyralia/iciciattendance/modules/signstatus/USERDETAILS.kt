/*
 * Models one user's attendance entry for Gson parsing.
 */
package com.cyralia.iciciattendance.modules.signstatus

import com.google.gson.annotations.SerializedName

data class USERDETAILS(
    @SerializedName("ATTENDANCE_TIME")
    val ATTENDANCETIME: String,
    @SerializedName("FLAG")
    val FLAG: String,
    @SerializedName("LOCATION_NAME")
    val LOCATIONNAME: String,
    @SerializedName("NAME")
    val NAME: String,
    @SerializedName("REPORTING_MANAGER")
    val rEPORTINGMANAGER: String,
    @SerializedName("USERID")
    val USERID: String
)
