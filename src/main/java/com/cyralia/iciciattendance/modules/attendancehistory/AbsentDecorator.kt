package com.cyralia.iciciattendance.modules.attendancehistory

import W.a_2
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import com.cyralia.iciciattendance.R
import com.cyralia.iciciattendance.modules.holiday.HolidayDetails
import com.cyralia.iciciattendance.util.DateTimeUtils
import o4.b_2
import o4.i_2
import o4.j_2

/**
 * Marks past working days with no sign-in as absent, drawing a red "A" span, red bold enlarged
 * text and a red rounded background.
 */
class AbsentDecorator(
    val context: Context,
    private val monthlyViewList: ArrayList<MonthlyView>,
    private val mHolidays: ArrayList<HolidayDetails>
) : i_2 {
    private var calDate: String = ""
    private val highlightDrawable: Drawable? =
        a_2.e(context, R.drawable.rect_round_red_opacity_1a_mine_shaft)

    // A day is absent when it is not a holiday, not a Sunday, has no sign-in and is not in the future.
    override fun shouldDecorate(day: b_2?): Boolean {
        // Kept in a field but rewritten on every call; the sign-in search and the "yyyy-MM-dd"
        // parse below both rely on this text form of the date.
        calDate = day?.c().toString()

        // Any SIGNINTIME containing the date text counts as a sign-in, so the timestamp format
        // must include the date in the same form.
        val dayCount =
            monthlyViewList.find { it.SIGNINTIME?.contains(calDate) == true }?.SIGNINTIME
        val isDate = DateTimeUtils.isSunday(
            DateTimeUtils.getDate(
                "yyyy-MM-dd",
                calDate
            )
        )
        val formattedLocalDate = DateTimeUtils.getFormattedLocalDate(
            "MM/dd/yyyy",
            day!!.c()
        )
        // A holiday match returns false before the other checks; holiday dates are cut to
        // "MM/dd/yyyy" for comparison, and a null DATE throws.
        return (if (mHolidays.any {
                DateTimeUtils.getFormattedDate(
                    "MM/dd/yyyy hh:mm:ss aa",
                    "MM/dd/yyyy",
                    it.DATE!!
                ).contains(formattedLocalDate)
            }) false else (!isDate) && (dayCount == null) && !DateTimeUtils.isAfter(
            day.c()
        ))
    }

    override fun decorate(view: j_2?) {
        view?.a(
            AbsentViewSpan(
                context,
                "A"
            )
        )
        view?.a(ForegroundColorSpan(a_2.c(context, R.color.red)))
        // Throws if the drawable failed to load.
        view?.i(highlightDrawable!!)
        view?.a(StyleSpan(android.graphics.Typeface.BOLD))
        view?.a(RelativeSizeSpan(1.1f));
        view?.j(true)
    }
}
