/*
 * Receives a login reply that Gson parses, where each constructor field maps to its annotated JSON
 * key, including the designation and bank-employee flag fields.
 */
package com.cyralia.iciciattendance.modules.login

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("DESC")
    val DESC: String,
    @SerializedName("DISTANCE")
    val DISTANCE: String,
    @SerializedName("EXCEPTION")
    val EXCEPTION: String,
    @SerializedName("GROUP")
    val GROUP: String,
    @SerializedName("MSG")
    val MSG: String,
    @SerializedName("PM_Intern_Designation_flag")
    val PMInternDesignationFlag: String,
    @SerializedName("RESOURCE_NAME")
    val RESOURCENAME: String,
    @SerializedName("STATE")
    val STATE: String,
    @SerializedName("BankEmp_flag")
    val bankEmpFlag: String
)
{
    /**
     * These three are declared in the body, so equals, hashCode, copy and toString ignore them.
     */
    var username :String="";
    var password :String="";
    var deviceId :String="";
}
