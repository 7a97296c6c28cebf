package com.cyralia.iciciattendance.modules.mpin

import com.google.gson.annotations.SerializedName

// Represents the response body for MPIN APIs
data class MpinResponse(
    @SerializedName("DESC")
    val desc: String,
    @SerializedName("MSG")
    val msg: String,
    @SerializedName("RESOURCE_NAME")
    val resourceName: String?,
    @SerializedName("GROUP")
    val group: String?,
    @SerializedName("DISTANCE")
    val distance: String?
) {
    // MPIN is not part of the API response
    val mPin: String = ""
}
