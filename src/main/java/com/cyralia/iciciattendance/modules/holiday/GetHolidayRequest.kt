/*
 * Request body for the holiday lookup; Gson writes it with JSON keys unlike the property names,
 * such as date sent as year.
 */
package com.cyralia.iciciattendance.modules.holiday

import com.google.gson.annotations.SerializedName

data class GetHolidayRequest(

        @SerializedName("year")
    val date: String,

        @SerializedName("statename")
    val state: String,

        @SerializedName("LOGGEDIN_USERID")
    val userId: String,

        @SerializedName("token")
    val token: String
)
