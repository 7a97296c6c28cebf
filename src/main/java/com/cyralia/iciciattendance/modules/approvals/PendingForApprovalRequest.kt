/*
 * Request body whose fields Gson writes under the USERID, LOGGEDIN_USERID and token keys.
 */
package com.cyralia.iciciattendance.modules.approvals

import com.google.gson.annotations.SerializedName

data class PendingForApprovalRequest(
    @SerializedName("USERID")
    val uSERID: String,
    @SerializedName("LOGGEDIN_USERID")
    val lOGGEDINUSERID: String,
    @SerializedName("token")
    val token: String
)
