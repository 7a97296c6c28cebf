/*
 * Checks that both location permissions are granted. If either is missing, it shows an error
 * display rule for the rule. Otherwise it builds one listener from the rule and registers it on
 * the UI thread for GPS and network location updates. Exceptions are logged, not thrown. A
 * provider whose registration fails is logged and does not stop the other one.
 */
package app.scan2

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import app.config2.AppState
import app.logging.SecurityHelper
import app.model.DisplayRule
import app.model.Rule
import androidx.core.content.PermissionChecker

class MockLocationDetector(context: Context) {
    fun checkMockLocation(mt: Rule, mockContext: Context, currentActivity: Activity) {
        try {
            val locationManager = mockContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager

            // Both fine and coarse location permission are required; missing either one shows the
            // error and registers nothing.
            if (PermissionChecker.checkSelfPermission(mockContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || PermissionChecker.checkSelfPermission(mockContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                val displayRule = DisplayRule(mt.ruleid, "ERROR", mt.title, "You need to give Location Permission")
                AppState.instance?.showDisplayRule(displayRule)
            } else {
                try {
                    // listeners are registered on the UI thread
                    currentActivity.runOnUiThread(Runnable {
                        registerLocationListeners(mt, locationManager, 100L, 500f)
                    })
                } catch (e: Exception) {
                }
            }
        } catch (e: Exception) {
            SecurityHelper.log(
                "IsMockDetected",
                e.toString())
        }
    }

    companion object {
        var instance: MockLocationDetector? = null
        var appContext: Context? = null

        private fun registerLocationListeners(mt: Rule, locationManager: LocationManager, minTime: Long, minDistance: Float) {
            val listener = LocationListener(mt)
            val providers = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            // Only providers that the device lists are requested, so a missing GPS or network
            // provider is skipped instead of raising an error.
            for (p in providers.filter { locationManager.allProviders.contains(it) }) {
                try {
                    locationManager.requestLocationUpdates(p, minTime, minDistance, listener)
                } catch (e: Exception) {
                    SecurityHelper.log("IsMockDetected", "Failed to request updates for $p: $e", e)
                }
            }
        }
    }
}
