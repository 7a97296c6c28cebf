package com.cyralia.iciciattendance.modules.mpin

import com.google.gson.annotations.SerializedName

// Represents the response body for MPIN APIs
data class MpinResponseNew(
    @SerializedName("DESC")
    val DESC: String,
    @SerializedName("MSG")
    val MSG: String,
    @SerializedName("token")
    val token: String
)
