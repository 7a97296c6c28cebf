package com.cyralia.iciciattendance.modules.attendancehistory

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.LineBackgroundSpan

/**
 * Writes a short word under a day of the month calendar, in the day's own colour at two thirds of
 * its size.
 */
open class DayLabelSpan(context: Context, private val label: String) : LineBackgroundSpan {
    private val gap = 2 * context.resources.displayMetrics.density

    override fun drawBackground(
        canvas: Canvas, paint: Paint, left: Int, right: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, lineNumber: Int
    ) {
        val size = paint.textSize
        val align = paint.textAlign
        paint.textSize = size * 2 / 3
        paint.textAlign = Paint.Align.CENTER
        canvas.drawText(label, (left + right) / 2f, bottom + paint.textSize + gap, paint)
        paint.textSize = size
        paint.textAlign = align
    }
}

/** The "A" under an absent day. */
class AbsentViewSpan(context: Context, label: String) : DayLabelSpan(context, label)

/** The word under a present day. */
class PresentViewSpan(context: Context, label: String) : DayLabelSpan(context, label)
