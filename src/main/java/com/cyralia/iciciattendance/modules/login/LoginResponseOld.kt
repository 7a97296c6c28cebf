/*
 * Maps the same reply keys as LoginResponse except the two flag keys, and every field but
 * EXCEPTION is nullable.
 */
package com.cyralia.iciciattendance.modules.login

import com.google.gson.annotations.SerializedName

data class LoginResponseOld(
    @SerializedName("MSG")
    val msg: String?,
    @SerializedName("DESC")
    val desc : String?,
    @SerializedName("RESOURCE_NAME")
    val resourceName: String?,

    @SerializedName("GROUP")
    val group : String?,
    @SerializedName("DISTANCE")
    val distance : String?,

    @SerializedName("STATE")
    val state : String?,

    @SerializedName("EXCEPTION")
    val EXCEPTION: String,

){
    /**
     * These body properties start as empty strings and are left out of the generated equals,
     * hashCode, copy and toString.
     */
    var username :String="";
    var password :String="";
    var deviceId :String="";
}
