/*
 * Gson reads the JSON key APPROVER into the single approver string.
 */
package com.cyralia.iciciattendance.modules.login

import com.google.gson.annotations.SerializedName

data class ApproverResponse(
    @SerializedName("APPROVER") val approver: String
)
