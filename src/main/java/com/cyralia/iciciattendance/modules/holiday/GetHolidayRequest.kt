package com.cyralia.iciciattendance.modules.holiday

import com.google.gson.annotations.SerializedName

/**
 * Gson writes each field under its SerializedName key, not the property name.
 */
data class GetHolidayRequest(

        @SerializedName("year")
    val year: String,

        @SerializedName("statename")
    val statename: String,

        @SerializedName("LOGGEDIN_USERID")
    val lOGGEDINUSERID: String,

        @SerializedName("token")
    val token: String
)
