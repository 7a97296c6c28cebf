package com.cyralia.iciciattendance.modules.attendancehistory

import android.app.Application
import com.prolificinteractive.materialcalendarview.CalendarDay
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalendarDecoratorsTest {

    // The calendar view counts months from 0: (2024, 5, 2) is Sunday 2 June 2024.
    @Test
    fun sundaysAreMarkedOnTheDayTheCalendarShows() {
        val decorator = HighlightWeekendsDecorator(RuntimeEnvironment.getApplication())
        assertTrue(decorator.shouldDecorate(CalendarDay.from(2024, 5, 2)))
        assertFalse(decorator.shouldDecorate(CalendarDay.from(2024, 5, 3)))
    }
}
