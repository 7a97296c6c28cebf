/*
 * Marks calendar days that have an attendance sign-in. The calendar asks shouldDecorate about each
 * day, and for each day that returns true it calls decorate. That call adds a "Present" span, bold
 * green text and a rounded green background, and disables the day.
 */
package com.cyralia.iciciattendance.modules.attendancehistory

import androidx.core.content.ContextCompat

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import com.cyralia.iciciattendance.R
import com.cyralia.iciciattendance.util.localDate

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

class PresentDecorator(
    val context: Context,
    private val monthlyViewList: ArrayList<MonthlyView>
) : DayViewDecorator {

    /**
     * Loaded once when the decorator is built; decorate hands this same instance to every matching
     * day.
     */
    private val highlightDrawable: Drawable? = ContextCompat.getDrawable(
        context,
        R.drawable.rect_round_green_opacity_4d_mine_shaft
    )
    /**
     * Overwritten on each shouldDecorate call, so it only holds the day being checked at that
     * moment.
     */
    private var calDate = ""

    override fun decorate(view: DayViewFacade?) {
        view?.addSpan(PresentViewSpan(context, "Present"))
        view?.addSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.bright_green)))
        view?.setBackgroundDrawable(this.highlightDrawable!!)
        view?.addSpan(StyleSpan(Typeface.BOLD))
        view?.setDaysDisabled(true)
    }

    // Marks a day when any attendance entry's sign-in time contains that day's text
    override fun shouldDecorate(day: CalendarDay?): Boolean {
        // For a null day the safe call yields null, so calDate becomes the text "null".
        calDate = day?.localDate.toString()

        // An empty list marks no day.
        if (monthlyViewList.isNullOrEmpty()) {
            return false
        } else {
            monthlyViewList.forEach {
                // This is a substring test, so SIGNINTIME must contain the day's text in the same
                // format.
                if (it.SIGNINTIME.contains(calDate)) {
                    return true
                }
            }
        }

        return false
    }

}
