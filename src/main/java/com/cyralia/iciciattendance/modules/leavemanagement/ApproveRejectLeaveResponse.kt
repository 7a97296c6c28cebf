/*
 * Gson model of the approve/reject reply, read from the JSON fields DESC and MSG.
 */
package com.cyralia.iciciattendance.modules.leavemanagement

import com.google.gson.annotations.SerializedName

data class ApproveRejectLeaveResponse(

	@SerializedName("DESC")
	val DESC: String,

	@SerializedName("MSG")
	val MSG: String
)
