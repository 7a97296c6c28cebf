/*
 * Request body for the sign-in status call; Gson writes each field under the key named in its
 * annotation.
 */
package com.cyralia.iciciattendance.modules.signstatus

import com.google.gson.annotations.SerializedName

data class SignInStatusRequest(

    @SerializedName("REPORTING_MANAGER_ID")
    val reportingManagerId: String,

    @SerializedName("DATE")
    val date: String,

    @SerializedName("LOGGEDIN_USERID")
    val lOGGEDINUSERID: String,

    @SerializedName("token")
    val token: String

)
