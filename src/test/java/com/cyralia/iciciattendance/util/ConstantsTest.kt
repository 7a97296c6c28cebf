package com.cyralia.iciciattendance.util

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import org.robolectric.RuntimeEnvironment
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConstantsTest {

    /**
     * The geofence compares these distances with the office radius in metres: 0.0045 degrees of
     * latitude is about 500 m, just outside a 500 m office.
     */
    @Test
    fun distancesAreInMetres() {
        val haversine = Constants.getDistanceBetweenByHaversine(19.0760, 72.8777, 19.0805, 72.8777)
        assertEquals(500.4, haversine, 0.5)
        assertEquals(haversine, Constants.calculationByDistance(LatLng(19.0760, 72.8777), LatLng(19.0805, 72.8777)), 1e-9)
        // The ellipsoid distance differs from the sphere by well under one percent here.
        assertEquals(haversine, Constants.getDistanceByDistanceBetween(19.0760, 72.8777, 19.0805, 72.8777), 3.0)
        assertEquals(0.0, Constants.getDistanceBetweenByHaversine(19.0760, 72.8777, 19.0760, 72.8777), 1e-9)
    }

    @Test
    fun internetIsAvailableOnlyWithAnActiveNetwork() {
        val context = RuntimeEnvironment.getApplication()
        assertTrue(Constants.isActiveInternetAvailable(context))
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivityManager).setActiveNetworkInfo(null)
        assertFalse(Constants.isActiveInternetAvailable(context))
    }
}
