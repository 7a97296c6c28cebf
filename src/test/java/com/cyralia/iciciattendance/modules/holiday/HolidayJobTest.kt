package com.cyralia.iciciattendance.modules.holiday

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.cyralia.iciciattendance.R
import com.cyralia.iciciattendance.modules.JobSession
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The holiday screen lists, month by month, the holidays of the user's state and the national ones. */
@RunWith(RobolectricTestRunner::class)
class HolidayJobTest {

    @Test
    fun holidaysOfTheUsersStateListedMonthByMonth() {
        JobSession.start()
        JobSession.logIn("E1001", "Asha@2024")
        val screen = Robolectric.buildActivity(HolidayActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_holidays)
        JobSession.waitFor("the holidays") { ViewModelProvider(screen)[HolidayViewModel::class.java].holidaysResponse.value != null }
        val seen = sortedSetOf<String>()
        repeat(13) {
            screen.findViewById<View>(R.id.img_next).performClick()
            JobSession.waitFor { true }
            seen += (0 until list.childCount).flatMap { JobSession.texts(list.getChildAt(it)) }.filter { it.first().isLetter() }
        }
        assertEquals(sortedSetOf("Christmas", "Gandhi Jayanti", "Independence Day", "Maharashtra Day", "Republic Day"),
            seen.filterNot { it == "Holi" || it == "Diwali" }.toSortedSet())
    }
}
