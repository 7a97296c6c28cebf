/*
 * Gson model of the office-location reply: a description, a message and a list of office entries.
 */
package com.cyralia.iciciattendance.modules.markattendance

import com.google.gson.annotations.SerializedName

data class OfficeAddress(

	@field:SerializedName("DESC")
	val desc: String,

    @field:SerializedName("GELOCATION")
	val locations: List<OfficeAddressItem>,

	@field:SerializedName("MSG")
	val msg: String
)
