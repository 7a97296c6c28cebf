package com.cyralia.iciciattendance.modules.login

import com.google.gson.annotations.SerializedName

data class ValidateUserResponse(
    @SerializedName("DESC") val dESC: String,
    @SerializedName("DISTANCE") val dISTANCE: String,
    @SerializedName("EXCEPTION") val eXCEPTION: String,
    @SerializedName("GROUP") val gROUP: String,
    @SerializedName("MSG") val mSG: String,
    @SerializedName("RESOURCE_NAME") val rESOURCENAME: String,
    @SerializedName("STATE") val sTATE: String
) {

    /**
     * Declared outside the constructor, so excluded from equals, hashCode, toString and copy; set
     * after parsing.
     */
    var username = ""
    var password = ""
    var deviceId = ""
}
