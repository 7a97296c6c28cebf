package com.cyralia.iciciattendance.util

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.Context
import android.location.Location
import android.net.ConnectivityManager
import android.os.Build
import com.google.android.gms.maps.model.LatLng
import java.io.File
import java.security.MessageDigest
import java.text.DecimalFormat
import android.util.Log
import java.util.Locale
import androidx.appcompat.app.AppCompatActivity

@Suppress("DEPRECATION")
fun String.capitalizeWords(): String = lowercase(Locale.getDefault()).split(" ").joinToString(" ") { it.capitalize(Locale.getDefault()) }

@Suppress("DEPRECATION")
fun AppCompatActivity.getVersionName(): String {
    var pInfo: PackageInfo? = null
    try {
        pInfo = this.packageManager.getPackageInfo(this.packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    // Empty string when the package lookup failed.
    return pInfo?.versionName ?: ""
}

/**
 * Any Throwable from the body is swallowed, Errors included; it is logged only when the tag is
 * non-empty.
 */
inline fun safeExecute(tag: String = "", functionBody: () -> Unit) {
    try {
        functionBody()
    } catch (e: Throwable) {
        if (tag.isNotEmpty()) {
            Log.i(tag, "Exception while executing safeExecute", e)
        }
    }
}

/**
 * Values shared across screens for the running session, plus the distance, network and integrity
 * helpers the screens call. Distances are in metres.
 */
class Constants {

    /**
     * Frida maps its agent library into the process it instruments, so its name shows in the
     * process's own memory map.
     */
    fun isFridaDetected(): Boolean {
        return try {
            File("/proc/self/maps").useLines { lines -> lines.any { it.contains("frida", ignoreCase = true) } }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * SHA-1 of the app's signing certificate as colon-separated upper-case hex pairs, or null when
     * the package has no signature to read.
     */
    @Suppress("DEPRECATION")
    fun getCertificateSHA1Fingerprint(context: Context): String? {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            val certificate = packageInfo.signatures?.firstOrNull()?.toByteArray() ?: return null
            MessageDigest.getInstance("SHA1").digest(certificate).joinToString(":") { "%02X".format(it) }
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        /**
         * The logged-in user's id; DecryptInterceptor builds the Auth_Token from it.
         */
        var userId: String = ""

        @JvmName("changeUserId")
        fun setUserId(userId: String) {
            this.userId = userId
        }

        /**
         * "true" once attendance was marked, so the dashboard reloads the sign-in status.
         */
        var attendFlag: String = "false"

        @JvmName("changeAttendFlag")
        fun setAttendFlag(attendFlag: String) {
            this.attendFlag = attendFlag
        }

        val deviceName: String = Build.MANUFACTURER + " " + Build.MODEL

        val osVersion: String = Build.VERSION.RELEASE ?: ""

        /**
         * True while the active network is connected.
         */
        @Suppress("DEPRECATION")
        fun isActiveInternetAvailable(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return connectivityManager.activeNetworkInfo?.isConnected == true
        }

        /**
         * Distance on the WGS84 ellipsoid, as Android computes it.
         */
        fun getDistanceByDistanceBetween(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
            val results = FloatArray(1)
            Location.distanceBetween(lat1, lon1, lat2, lon2, results)
            return results[0].toDouble()
        }

        /**
         * Great-circle distance on a sphere of the Earth's mean radius.
         */
        fun getDistanceBetweenByHaversine(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
            val dLat = Math.toRadians(lat2 - lat1)
            val dLon = Math.toRadians(lon2 - lon1)
            val a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                    Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) *
                    Math.sin(dLon / 2) * Math.sin(dLon / 2)
            return EARTH_RADIUS_M * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
        }

        fun calculationByDistance(startPoint: LatLng, endPoint: LatLng): Double {
            return getDistanceBetweenByHaversine(startPoint.latitude, startPoint.longitude, endPoint.latitude, endPoint.longitude)
        }

        /**
         * Two decimals, for coordinates and distances shown to the user.
         */
        fun Double.getDecimalFormattedNumber(): String = DecimalFormat("0.00").format(this)

        private const val EARTH_RADIUS_M = 6371000.0
    }
}
