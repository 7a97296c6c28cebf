package com.cyralia.iciciattendance.modules.attendancehistory

import W.a_2
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.cyralia.iciciattendance.R
import com.cyralia.iciciattendance.util.DateTimeUtils
import o4.b_2
import o4.i_2
import o4.j_2
import v5.c_2

class FutureDateDecorator(val context: Context) : i_2 {
    private val highlightDrawable: Drawable? =
        a_2.e(context, R.drawable.rect_round_white_gray_mine_shaft)

    override fun shouldDecorate(day: b_2): Boolean {
        // Sundays are never styled as future days here; every other day after today is.
        return if (day.c().Q() != c_2.SUNDAY) DateTimeUtils.isAfter(
            day.c()
        ) else false
    }

    override fun decorate(view: j_2) {
        // The non-null assertion throws if the drawable resource could not be loaded.
        view.i(highlightDrawable!!)
        view.a(StyleSpan(android.graphics.Typeface.BOLD))
        view.a(ForegroundColorSpan(a_2.c(context, R.color.black_white)))
        view.j(true)
    }
}
