/*
 * Gson model of one office entry, with its coordinates kept as strings.
 */
package com.cyralia.iciciattendance.modules.markattendance

import com.google.gson.annotations.SerializedName

data class OfficeAddressItem(

	@field:SerializedName("LATITUDE")
	val latitude: String,

	@field:SerializedName("LONGITUDE")
	val longitude: String,

	@field:SerializedName("OFFICE_LOCATION")
	val officeName: String
) {
	/**
	 * It is declared in the body, so equals, hashCode, copy and toString ignore it; it is mutable
	 * and starts at 0.0.
	 */
	var difference: Double = 0.0
}
