package com.cyralia.iciciattendance.modules.mpin

import com.google.gson.annotations.SerializedName

// Represents the request body for MPIN APIs
data class MpinRequestNew(
    @SerializedName("APP_NAME")
    val appName: String,
    @SerializedName("DEVICE_ID")
    val deviceId: String,
    @SerializedName("MPIN")
    val mPin: String,
    @SerializedName("USERID")
    val userId: String
)
