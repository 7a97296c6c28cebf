/*
 * Carries the same four login fields as LoginRequest plus a lower-case flag key, with every field
 * non-nullable.
 */
package com.cyralia.iciciattendance.modules.login

import com.google.gson.annotations.SerializedName

data class LoginRequestNew(
    @SerializedName("DEVICEID")
    val dEVICEID: String,
    @SerializedName("flag")
    val flag: String,
    @SerializedName("PASSWORD")
    val pASSWORD: String,
    @SerializedName("TOKENID")
    val tOKENID: String,
    @SerializedName("USERID")
    val uSERID: String
)
