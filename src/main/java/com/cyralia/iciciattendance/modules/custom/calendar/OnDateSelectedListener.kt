package com.cyralia.iciciattendance.modules.custom.calendar

import android.view.View
import java.util.Calendar

/**
 * A tap on a day of CustomCalendar: the cell, its date and its description (null if it has none).
 */
fun interface OnDateSelectedListener {
    fun onDateSelected(view: View, selectedDate: Calendar, desc: Any?)
}
