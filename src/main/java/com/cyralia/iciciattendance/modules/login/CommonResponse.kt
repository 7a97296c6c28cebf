/*
 * Gson reply of nullable DESC, MSG and STATE strings, plus three mutable strings.
 */
package com.cyralia.iciciattendance.modules.login

import com.google.gson.annotations.SerializedName

data class CommonResponse(
    @SerializedName("DESC") val DESC: String?,
    @SerializedName("MSG") val MSG: String?,
    @SerializedName("STATE") val state: String?
){
    /**
     * These are declared in the body, so equals, hashCode, toString and copy ignore username,
     * password and deviceId.
     */
    var username = ""
    var password = ""
    var deviceId = ""
}
