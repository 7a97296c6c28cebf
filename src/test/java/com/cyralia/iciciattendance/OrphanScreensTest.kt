package com.cyralia.iciciattendance

import com.cyralia.iciciattendance.modules.test.TestActivity
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
        // MainActivity is no Hilt entry point, so BaseActivity.onResume cannot get its LoginViewModel
        // from Hilt's factory; it is shown up to its start.
        val main = Robolectric.buildActivity(MainActivity::class.java).create().start().get()
        assertFalse(main.isFinishing)
        val test = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        assertNotNull(test.findViewById<MaterialCalendarView>(R.id.calendarView))
    }
}
