/*
 * Holds an app-version reply that Gson fills by each SerializedName key: a Live and a UAT app link
 * and version for Android and for iOS, plus what's-new text for each.
 */
package com.cyralia.iciciattendance.modules.login

import com.google.gson.annotations.SerializedName

/**
 * The keys WhatsNewAndroid and WhatsNewiOS start with a capital letter, unlike the property names
 * they fill.
 */
data class AppVersionResponse(
    @SerializedName("androidAppLinkLive") val androidAppLinkLive: String,
    @SerializedName("androidAppLinkUAT") val androidAppLinkUAT: String,
    @SerializedName("androidVersionLive") val androidVersionLive: String,
    @SerializedName("androidVersionUAT") val androidVersionUAT: String,
    @SerializedName("iosAppLinkLive") val iosAppLinkLive: String,
    @SerializedName("iosAppLinkUAT") val iosAppLinkUAT: String,
    @SerializedName("iosVersionLive") val iosVersionLive: String,
    @SerializedName("iosVersionUAT") val iosVersionUAT: String,
    @SerializedName("WhatsNewAndroid") val whatsNewAndroid: String,
    @SerializedName("WhatsNewiOS") val whatsNewiOS: String
)
