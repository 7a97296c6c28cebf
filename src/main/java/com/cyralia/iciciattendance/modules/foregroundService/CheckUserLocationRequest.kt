/*
 * Request body for a location check, serialized by Gson. Each SerializedName maps a property to
 * its upper-case JSON key, except token. Every field is a non-null String, including distance and
 * coordinates.
 */
package com.cyralia.iciciattendance.modules.foregroundService

import com.google.gson.annotations.SerializedName

data class CheckUserLocationRequest(
    @SerializedName("DEVICEID")
    val dEVICEID: String,
    @SerializedName("DEVICE_MODELNAME")
    val dEVICEMODELNAME: String,
    @SerializedName("DISTANCE")
    val dISTANCE: String,
    @SerializedName("LATITUDE")
    val lATITUDE: String,
    @SerializedName("LONGITUDE")
    val lONGITUDE: String,
    @SerializedName("STATUS")
    val sTATUS: String,
    @SerializedName("USERID")
    val uSERID: String,
    @SerializedName("LOGGEDIN_USERID")
    val lOGGEDINUSERID: String,
    @SerializedName("token")
    val token: String
)
