package com.cyralia.iciciattendance.modules.foregroundService

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.location.Location
import android.os.Build
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.cyralia.iciciattendance.R
import com.cyralia.iciciattendance.data.IRepository
import com.cyralia.iciciattendance.util.Constants
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import dagger.hilt.android.AndroidEntryPoint
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import javax.inject.Inject

/**
 * Tracks the user after a time-in at an office that asks for it: it stays in the foreground, takes
 * a location fix every few minutes and reports it with its distance from the office given in the
 * extras officeLat/officeLong (CheckUserLocation). It stops itself when the server answers
 * ENABLE_TRACKING "N", and the map screen stops it on time-out.
 */
@AndroidEntryPoint
class MyForegroundService : Hilt_MyForegroundService() {

    @Inject
    lateinit var repository: IRepository

    private var officeLat = 0.0
    private var officeLong = 0.0
    private var fusedLocationProviderClient: FusedLocationProviderClient? = null

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            locationResult.locations.lastOrNull()?.let { checkUserLocation(it) }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // START_REDELIVER_INTENT: a restart by the system brings the last intent, and its office, again.
        intent?.getStringExtra("officeLat")?.toDoubleOrNull()?.let { officeLat = it }
        intent?.getStringExtra("officeLong")?.toDoubleOrNull()?.let { officeLong = it }
        startInForeground()
        if (fusedLocationProviderClient == null) {
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
            val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, INTERVAL_MS)
                .setMinUpdateIntervalMillis(INTERVAL_MS)
                .build()
            try {
                fusedLocationProviderClient?.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
            } catch (e: SecurityException) {
                // Without the location permission there is nothing to track.
                stopSelf()
            }
        }
        return START_REDELIVER_INTENT
    }

    private fun startInForeground() {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
            )
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(getString(R.string.app_name))
            .setContentText("Location tracking is on")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setOngoing(true)
            .build()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
    }

    /**
     * Reports one fix. STATUS says whether it lies within the office radius the login gave (500 m
     * when none was given, as on the map screen).
     */
    fun checkUserLocation(location: Location) {
        val distance = Constants.getDistanceBetweenByHaversine(officeLat, officeLong, location.latitude, location.longitude)
        val limit = repository.getDistance()?.toDoubleOrNull()?.takeIf { it > 0 } ?: 500.0
        val userId = repository.getUserId() ?: ""
        val request = CheckUserLocationRequest(
            dEVICEID = userId + repository.getDeviceId(),
            dEVICEMODELNAME = Constants.deviceName,
            dISTANCE = distance.toString(),
            lATITUDE = location.latitude.toString(),
            lONGITUDE = location.longitude.toString(),
            sTATUS = if (distance > limit) "OUT" else "IN",
            uSERID = userId,
            lOGGEDINUSERID = userId,
            token = repository.getToken()
        )
        repository.sampleCheckLoc(request).enqueue(object : Callback<CheckUserLocationResponseNew> {
            override fun onResponse(
                call: Call<CheckUserLocationResponseNew>,
                response: Response<CheckUserLocationResponseNew>
            ) {
                if (response.body()?.eNABLETRACKING.equals("N", ignoreCase = true)) {
                    stopSelf()
                }
            }

            // A failed ping is dropped; the next fix tries again.
            override fun onFailure(call: Call<CheckUserLocationResponseNew>, t: Throwable) {
            }
        })
    }

    override fun onDestroy() {
        fusedLocationProviderClient?.removeLocationUpdates(locationCallback)
        super.onDestroy()
    }

    companion object {
        private const val CHANNEL_ID = "location_tracking"
        private const val NOTIFICATION_ID = 1001
        private const val INTERVAL_MS = 5 * 60 * 1000L
    }
}
