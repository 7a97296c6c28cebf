package com.cyralia.iciciattendance.modules.attendancehistory

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyralia.iciciattendance.R
import com.cyralia.iciciattendance.Phone
import com.cyralia.iciciattendance.Phone.click
import com.cyralia.iciciattendance.Phone.next
import com.cyralia.iciciattendance.Phone.settle
import com.cyralia.iciciattendance.modules.attendancehistory.forgotsigninout.ModifyActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The monthly view, opened from the dashboard, draws the month's records from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MonthlyViewTest {

    /** The cell of [day] in the calendar grid, or null. */
    private fun cell(screen: MonthlyAttendanceActivity, day: Int): View? {
        val weeks = screen.findViewById<ViewGroup>(R.id.ll_weeks)
        return (0 until weeks.childCount).map { weeks.getChildAt(it) as ViewGroup }
            .flatMap { row -> (0 until row.childCount).map { row.getChildAt(it) } }
            .firstOrNull { c -> (c as? ViewGroup)?.let { g -> (0 until g.childCount).any { (g.getChildAt(it) as? TextView)?.text == "$day" } } == true }
    }

    @Test
    fun todaysTimeInShowsAsPresentTapsAndTheNextMonth() {
        Phone.setUp()
        val dashboard = Phone.signIn("E1001", "Asha@2024", "1357")
        val now = Phone.timeIn("E1001", "Mumbai Head Office", "19.0770", "72.8780")

        click(dashboard, R.id.tvViewAttendance)
        val screen = next(dashboard, MonthlyAttendanceActivity::class.java)
        val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        settle("today marked present") { cell(screen, today)?.findViewById<View>(R.id.tv_present_date) }
        val month = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
        assertEquals(month.format(Calendar.getInstance().time), screen.findViewById<TextView>(R.id.tv_month_year).text)
        // a tapped past day opens the modify request for it
        cell(screen, today)!!.performClick()
        val modify = generateSequence { shadowOf(screen).nextStartedActivity }.last()
        assertEquals(ModifyActivity::class.java.name, modify.component?.className)
        assertEquals(now.substring(0, 10), modify.getStringExtra("dateToShow"))

        click(screen, R.id.but_right)
        val next = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.MONTH, 1) }
        assertEquals(month.format(next.time), screen.findViewById<TextView>(R.id.tv_month_year).text)
        // weekends come with the reply for the new month
        settle("next month drawn") { screen.findViewById<View>(R.id.ll_weeks).findViewById<View>(R.id.tv_weekend_date) }
        assertNull(cell(screen, today.coerceAtMost(28))?.findViewById<View>(R.id.tv_present_date))
        cell(screen, 1)!!.performClick()
        assertEquals("Attendance of future date can not be modified.", ShadowToast.getTextOfLatestToast())

        // the older month screen (nothing starts it any more) lists the same record
        val history = Robolectric.buildActivity(AttendanceHistoryActivity::class.java).setup().get()
        val rows = history.findViewById<RecyclerView>(R.id.rv_attendance_history)
        settle("the month's record listed") { rows.adapter?.itemCount == 1 }
    }
}
