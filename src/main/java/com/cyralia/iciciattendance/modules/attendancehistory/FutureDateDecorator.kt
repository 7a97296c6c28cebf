/*
 * Greys out future days other than Sundays in the calendar. shouldDecorate accepts a day only when
 * it is not a Sunday and DateTimeUtils.isAfter returns true, and decorate gives those days bold
 * text, a grey-white background and disabled state.
 */
package com.cyralia.iciciattendance.modules.attendancehistory

import androidx.core.content.ContextCompat
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.cyralia.iciciattendance.R
import com.cyralia.iciciattendance.util.DateTimeUtils
import com.cyralia.iciciattendance.util.localDate
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import org.threeten.bp.DayOfWeek

class FutureDateDecorator(val context: Context) : DayViewDecorator {
    private val highlightDrawable: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.rect_round_white_gray_mine_shaft)

    /**
     * Sundays are rejected before the date test. AbsentDecorator requires isAfter to be false, so
     * the two decorators never accept the same day.
     */
    override fun shouldDecorate(day: CalendarDay): Boolean {
        return if (day.localDate.dayOfWeek != DayOfWeek.SUNDAY) DateTimeUtils.isAfter(
            day.localDate
        ) else false
    }

    override fun decorate(view: DayViewFacade) {
        view.setBackgroundDrawable(highlightDrawable!!)
        view.addSpan(StyleSpan(android.graphics.Typeface.BOLD))
        view.addSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_white)))
        view.setDaysDisabled(true)
    }
}
