/*
 * Gson target for the reply: MSG marks success, DESC carries error text, and USER_DETAILS holds
 * the rows.
 */
package com.cyralia.iciciattendance.modules.signstatus

import com.google.gson.annotations.SerializedName

data class SignInStatusResponse(

    @SerializedName("DESC")
    val dESC: String,

    @SerializedName("MSG")
    val mSG: String,

    @SerializedName("USER_DETAILS")
    val uSERDETAILS: ArrayList<USERDETAILS>

)
