package com.cyralia.iciciattendance.modules.markattendance

import android.app.Service
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.cyralia.iciciattendance.R
import com.cyralia.iciciattendance.modules.JobSession
import com.cyralia.iciciattendance.modules.foregroundService.MyForegroundService
import com.cyralia.iciciattendance.modules.markattendance.map.MarkAttendanceMapActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Marking time-in on the map screen: the fix comes through Android's LocationManager. */
@RunWith(RobolectricTestRunner::class)
class MarkAttendanceJobTest {
    private val locationManager = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)

    @Before
    fun setUp() {
        JobSession.start()
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    private fun fix(lat: Double, lon: Double) = shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat; longitude = lon; accuracy = 5f; time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    })

    @Test
    fun timeInOnTheMapAtTheNearestOfficeOnlyInsideItsRadius() {
        JobSession.logIn("E1001", "Asha@2024")
        val markController = Robolectric.buildActivity(MarkAttendanceActivity::class.java).setup()
        val markScreen = markController.get()
        markScreen.findViewById<View>(R.id.img_time_in).performClick()
        val intent = shadowOf(markScreen).nextStartedActivity
        assertEquals("LOGIN", intent.getStringExtra("timeInTimeOut"))
        val map = Robolectric.buildActivity(MarkAttendanceMapActivity::class.java, intent).setup().get()
        val viewModel = ViewModelProvider(map)[MarkAttendanceViewModel::class.java]
        JobSession.waitFor("the office list") { viewModel.geoLocationResponse.value != null }

        // about 1.1 km north of the Mumbai office, the nearest one: refused on the phone
        fix(19.0860, 72.8777)
        JobSession.waitFor("the fix") { map.findViewById<TextView>(R.id.tv_location_info).text.contains("Lat=19.09") }
        map.findViewById<View>(R.id.btn_mark_attendance).performClick()
        val refused = JobSession.alertText()
        assertTrue(refused, refused.startsWith("Your current location is not within office premise"))
        JobSession.clickAlert()

        // next to the Pune branch: signed in there
        fix(18.5210, 73.8570)
        JobSession.waitFor("the new fix") { map.findViewById<TextView>(R.id.tv_location_info).text.contains("Lat=18.52") }
        map.findViewById<View>(R.id.btn_mark_attendance).performClick()
        assertEquals("Your time in has been marked successfully.", JobSession.alertText())
        JobSession.clickAlert()
        assertTrue(map.isFinishing)
        // back on the mark attendance screen, today's card shows the time-in from the server
        markController.pause().stop().restart().start().resume()
        JobSession.waitFor("today's card") { markScreen.findViewById<TextView>(R.id.tv_sign_in_location).text == "Pune Branch" }
    }

    @Test
    fun theSystemRestartsTheTrackingServiceWithItsOffice() {
        val start = Intent(RuntimeEnvironment.getApplication(), MyForegroundService::class.java)
            .putExtra("officeLat", "18.5204").putExtra("officeLong", "73.8567")
        val service = Robolectric.buildService(MyForegroundService::class.java, start).create().get()
        // after its process is killed the system starts it again with this same intent
        assertEquals(Service.START_REDELIVER_INTENT, service.onStartCommand(start, 0, 1))
    }
}
