package com.cyralia.iciciattendance.modules.login

import com.google.gson.annotations.SerializedName

/**
 * Mapped from upper-case JSON keys except BankEmp_flag and PM_Intern_Designation_flag.
 */
data class LoginResponse(
    @SerializedName("DESC")
    val dESC: String,
    @SerializedName("DISTANCE")
    val dISTANCE: String,
    @SerializedName("EXCEPTION")
    val eXCEPTION: String,
    @SerializedName("GROUP")
    val gROUP: String,
    @SerializedName("MSG")
    val mSG: String,
    @SerializedName("PM_Intern_Designation_flag")
    val pMInternDesignationFlag: String,
    @SerializedName("RESOURCE_NAME")
    val rESOURCENAME: String,
    @SerializedName("STATE")
    val sTATE: String,
    @SerializedName("BankEmp_flag")
    val bankEmpFlag: String
)
{
    /**
     * Body properties are left out of equals, hashCode, toString and copy, so a copy resets them
     * to "".
     */
    var username :String="";
    var password :String="";
    var deviceId :String="";
}
