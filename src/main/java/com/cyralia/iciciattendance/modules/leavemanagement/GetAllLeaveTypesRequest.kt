/*
 * Gson request body asking for all leave types, sent with the logged-in user id and token.
 */
package com.cyralia.iciciattendance.modules.leavemanagement

import com.google.gson.annotations.SerializedName

data class GetAllLeaveTypesRequest(

	@SerializedName("LOGGEDIN_USERID")
	val userId: String,

	@SerializedName("token")
	val token: String
)
