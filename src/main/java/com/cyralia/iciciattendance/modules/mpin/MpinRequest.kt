package com.cyralia.iciciattendance.modules.mpin

import com.google.gson.annotations.SerializedName

// Represents the request body for MPIN APIs
data class MpinRequest(
    @SerializedName("APP_NAME")
    val aPPNAME: String,
    @SerializedName("DEVICE_ID")
    val dEVICEID: String,
    @SerializedName("MPIN")
    val mPIN: String,
    @SerializedName("OSVersion")
    val oSVersion: String,
    @SerializedName("platform")
    val platform: String,
    @SerializedName("USERID")
    val uSERID: String
)
