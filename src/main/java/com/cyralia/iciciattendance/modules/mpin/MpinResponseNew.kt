package com.cyralia.iciciattendance.modules.mpin

import com.google.gson.annotations.SerializedName

// Represents the response body for MPIN APIs
data class MpinResponseNew(
    @SerializedName("DESC")
    val dESC: String,
    @SerializedName("MSG")
    val mSG: String,
    @SerializedName("token")
    val token: String
)
