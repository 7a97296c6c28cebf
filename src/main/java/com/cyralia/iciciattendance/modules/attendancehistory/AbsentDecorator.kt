/*
 * Marks calendar days as absent in a MaterialCalendarView. shouldDecorate tests each day against
 * the holiday list, Sundays, the monthly sign-in records and DateTimeUtils.isAfter. decorate then
 * gives every accepted day an "A" label, red bold enlarged text and a red background, and disables
 * it. Both lists come in through the constructor and are only read here.
 */
package com.cyralia.iciciattendance.modules.attendancehistory

import androidx.core.content.ContextCompat
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import com.cyralia.iciciattendance.R
import com.cyralia.iciciattendance.modules.holiday.HolidayDetails
import com.cyralia.iciciattendance.util.DateTimeUtils
import com.cyralia.iciciattendance.util.localDate
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

class AbsentDecorator(
    val context: Context,
    private val monthlyViewList: ArrayList<MonthlyView>,
    private val mHolidays: ArrayList<HolidayDetails>
) : DayViewDecorator {
    /**
     * Overwritten on every shouldDecorate call with the string form of the day being tested, so it
     * only holds the last day checked.
     */
    private var calDate: String = ""
    /**
     * Loaded once at construction and reused as the background for every absent day.
     */
    private val highlightDrawable: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.rect_round_red_opacity_1a_mine_shaft)

    // A day is absent when it is not a holiday, not a Sunday, has no sign-in and is not in the future.
    override fun shouldDecorate(day: CalendarDay?): Boolean {
        calDate = day?.localDate.toString()

        // A substring match: the first record whose SIGNINTIME text contains the day's string
        // counts as a sign-in, and a null result means no sign-in that day.
        val signInTime =
            monthlyViewList.find { it.SIGNINTIME?.contains(calDate) == true }?.SIGNINTIME
        val isSunday = DateTimeUtils.isSunday(
            DateTimeUtils.getDate(
                "yyyy-MM-dd",
                calDate
            )
        )
        val formattedLocalDate = DateTimeUtils.getFormattedLocalDate(
            "MM/dd/yyyy",
            day!!.localDate
        )
        // Each holiday DATE is reformatted from "MM/dd/yyyy hh:mm:ss aa" to "MM/dd/yyyy" and
        // compared with the day in the same format. Any match returns false before the Sunday,
        // sign-in and future checks run.
        return (if (mHolidays.any {
                DateTimeUtils.getFormattedDate(
                    "MM/dd/yyyy hh:mm:ss aa",
                    "MM/dd/yyyy",
                    it.DATE!!
                ).contains(formattedLocalDate)
            }) false else (!isSunday) && (signInTime == null) && !DateTimeUtils.isAfter(
            day.localDate
        ))
    }

    /**
     * Every day accepted by shouldDecorate gets the same styling. setDaysDisabled stops these days
     * from being selected.
     */
    override fun decorate(view: DayViewFacade?) {
        view?.addSpan(
            AbsentViewSpan(
                context,
                "A"
            )
        )
        view?.addSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.red)))
        view?.setBackgroundDrawable(highlightDrawable!!)
        view?.addSpan(StyleSpan(android.graphics.Typeface.BOLD))
        view?.addSpan(RelativeSizeSpan(1.1f));
        view?.setDaysDisabled(true)
    }
}
