package com.cyralia.iciciattendance.modules.attendancehistory

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import com.cyralia.iciciattendance.R
import com.cyralia.iciciattendance.util.localDate
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import org.threeten.bp.DayOfWeek

/**
 * Highlights Sundays on the calendar with a rounded background and bold orange text.
 */
class HighlightWeekendsDecorator(val context: Context) : DayViewDecorator {

    /**
     * Loaded once per decorator; decorate() force-unwraps it, so a missing drawable throws there.
     */
    private val highlightDrawable: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.rect_round_light_green_gray_mine_shaft)
    override fun shouldDecorate(day: CalendarDay): Boolean {
        // DayOfWeek is locale-independent, so the first day of the week does not change the check.
        val weekDay = day.localDate.dayOfWeek
        // Return true for Sunday only
        return weekDay == DayOfWeek.SUNDAY
    }

    /**
     * Applied only to days shouldDecorate() accepted, so every Sunday is styled and made
     * unselectable.
     */
    override fun decorate(view: DayViewFacade) {
        // Customize the view based on shouldDecorate() result
        view.setBackgroundDrawable(highlightDrawable!!)
        view.addSpan(StyleSpan(Typeface.BOLD))
        view.addSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.orange_pizazz)))
        // Decorated days cannot be selected
        view.setDaysDisabled(true)
    }
}
