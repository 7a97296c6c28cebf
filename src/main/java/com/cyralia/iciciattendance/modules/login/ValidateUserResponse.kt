/*
 * Holds the user-validation reply that Gson builds from JSON, with distance and state kept as
 * strings.
 */
package com.cyralia.iciciattendance.modules.login

import com.google.gson.annotations.SerializedName

data class ValidateUserResponse(
    @SerializedName("DESC") val DESC: String,
    @SerializedName("DISTANCE") val DISTANCE: String,
    @SerializedName("EXCEPTION") val EXCEPTION: String,
    @SerializedName("GROUP") val GROUP: String,
    @SerializedName("MSG") val MSG: String,
    @SerializedName("RESOURCE_NAME") val RESOURCENAME: String,
    @SerializedName("STATE") val STATE: String
) {

    /**
     * These vars sit outside the constructor, so the generated equals, hashCode, toString and copy
     * ignore them; they start empty.
     */
    var username = ""
    var password = ""
    var deviceId = ""
}
