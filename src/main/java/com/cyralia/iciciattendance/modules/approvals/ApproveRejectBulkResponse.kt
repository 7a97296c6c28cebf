/*
 * Same reply shape as the single response, except LIST is nullable, so callers must null-check it.
 */
package com.cyralia.iciciattendance.modules.approvals

import com.google.gson.annotations.SerializedName

data class ApproveRejectBulkResponse(
    @SerializedName("DESC")
    val DESC: String,
    @SerializedName("LIST")
    val lIST: List<Any>?,
    @SerializedName("MSG")
    val MSG: String
)
