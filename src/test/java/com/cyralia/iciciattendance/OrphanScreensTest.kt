package com.cyralia.iciciattendance

import com.cyralia.iciciattendance.modules.test.TestActivity
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The two screens nothing in the app starts open from their own activities. */
@RunWith(RobolectricTestRunner::class)
class OrphanScreensTest {

    @Test
    fun mainAndTestScreensOpen() {
        Phone.setUp()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(main.window.decorView.isShown)
        val test = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        assertNotNull(test.findViewById<MaterialCalendarView>(R.id.calendarView))
    }
}
