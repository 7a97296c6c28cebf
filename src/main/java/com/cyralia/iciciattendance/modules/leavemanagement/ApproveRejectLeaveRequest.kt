/*
 * Gson request body for approving or rejecting one leave application, identified by SR_NO, with
 * the approver, remarks, logged-in user and token under the annotated JSON keys.
 */
package com.cyralia.iciciattendance.modules.leavemanagement

import com.google.gson.annotations.SerializedName

data class ApproveRejectLeaveRequest(

	@SerializedName("APPROVE_REJECT")
	val aPPROVEREJECT: String,

	@SerializedName("APPROVER_ID")
	val aPPROVERID: String,

	@SerializedName("APPROVER_REMARKS")
	val aPPROVERREMARKS: String,

	@SerializedName("SR_NO")
	val sRNO: String,

	@SerializedName("")
	val x: String,

	@SerializedName("LOGGEDIN_USERID")
	val lOGGEDINUSERID: String,

	@SerializedName("token")
	val token: String
)
