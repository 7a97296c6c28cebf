/*
 * Marks calendar days that match a holiday in the given list and that are neither Sundays nor days
 * for which DateTimeUtils.isAfter returns true. shouldDecorate formats each day as MM/dd/yyyy and
 * scans the holidays for a matching date. decorate then styles each matched day with bold,
 * slightly enlarged header-blue text on a rounded background, and disables it.
 */
package com.cyralia.iciciattendance.modules.attendancehistory

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import com.cyralia.iciciattendance.R
import com.cyralia.iciciattendance.util.localDate
import com.cyralia.iciciattendance.modules.holiday.HolidayDetails
import com.cyralia.iciciattendance.util.DateTimeUtils
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

/**
 * Highlights holidays that are neither Sundays nor in the future.
 */
class HolidayDecorator(val context: Context, mHolidays: ArrayList<HolidayDetails>) :
    DayViewDecorator {

    private val mHolidays: ArrayList<HolidayDetails>? = mHolidays
    /**
     * Overwritten on every shouldDecorate call and read only within that same call.
     */
    private var calDate: String = ""
    private val highlightDrawable: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.rect_round_blue_opacity_4d_mine_shaft)
    override fun shouldDecorate(day: CalendarDay?): Boolean {

        // LocalDate.toString yields yyyy-MM-dd, which is the pattern the Sunday check below parses
        // back.
        calDate = day?.localDate.toString()

        val holDate = DateTimeUtils.getFormattedLocalDate("MM/dd/yyyy", day?.localDate!!)

        var isHoliday = false
        for (holidayDetails: HolidayDetails in mHolidays!!) {
            val date =
                holidayDetails?.DATE
            // Each holiday DATE carries a time part, which is stripped to MM/dd/yyyy so it can be
            // matched against holDate.
            val holidayDate = DateTimeUtils.getFormattedDate(
                "MM/dd/yyyy hh:mm:ss aa",
                "MM/dd/yyyy",
                date!!
            )
            // Uses a substring match rather than equality, and stops at the first holiday that
            // matches.
            if (holidayDate.contains(holDate)) {
                isHoliday = true
                break
            }
        }


        // Sundays are excluded here; HighlightWeekendsDecorator styles those days instead.
        if (DateTimeUtils.isSunday(
                DateTimeUtils.getDate("yyyy-MM-dd", calDate)
            ) || !isHoliday || DateTimeUtils.isAfter(
                day.localDate
            )
        ) {
            return false
        } else {
            return true
        }
    }

    override fun decorate(view: DayViewFacade?) {
        // Customize the view based on shouldDecorate() result

        view?.addSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.header_blue)))
        // A missing drawable resource makes this line throw.
        view?.setBackgroundDrawable(highlightDrawable!!)
        view?.addSpan(StyleSpan(Typeface.BOLD))
        view?.addSpan(RelativeSizeSpan(1.1f))
        // Decorated days cannot be selected
        view?.setDaysDisabled(true)
    }
}
