/*
 * Collects the permission groups a screen may ask for and the callbacks that report the outcome.
 * An implementer takes one of these arrays in requestPermissions and answers through
 * CallBackListener.
 */
package com.cyralia.iciciattendance.modules.base

import android.Manifest
import android.os.Build

interface IPermissionManager {

    companion object {
        val PERMCODE = 1532
        val LOCATION = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION)

        val BIOMETRIC = arrayOf(
            Manifest.permission.USE_BIOMETRIC)

        val POST_NOTIFICATIONS = arrayOf(
            Manifest.permission.POST_NOTIFICATIONS)

        /**
         * POST_NOTIFICATIONS exists only from API 33 (Tiramisu), so older devices request location
         * and biometric only.
         */
        val ALL = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            LOCATION + BIOMETRIC + POST_NOTIFICATIONS
        else
            LOCATION + BIOMETRIC
    }

    interface CallBackListener {
        fun onGiven()
        fun onDenied()
        fun onPermanentDenied()
    }

    interface SettingsCallBack {
        fun fromSettings()
    }

    fun requestPermissions(permissionRequest: Array<String>, listener: CallBackListener)
}
