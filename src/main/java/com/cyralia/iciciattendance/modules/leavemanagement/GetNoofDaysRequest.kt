/*
 * Holds the JSON body for a day-count lookup between two dates; the dates are plain strings and go
 * out as the caller formats them.
 */
package com.cyralia.iciciattendance.modules.leavemanagement

import com.google.gson.annotations.SerializedName

data class GetNoofDaysRequest(
    @SerializedName("FROM_DATE")
    val fROMDATE: String,
    @SerializedName("TO_DATE")
    val tODATE: String,
    @SerializedName("USERID")
    val uSERID: String,
    @SerializedName("LOGGEDIN_USERID")
    val lOGGEDINUSERID: String,
    @SerializedName("token")
    val token: String
)
