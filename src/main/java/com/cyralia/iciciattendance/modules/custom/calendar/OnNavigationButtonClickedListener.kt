package com.cyralia.iciciattendance.modules.custom.calendar

import java.util.Calendar

/**
 * Called when CustomCalendar moves to the previous (-1) or next (1) month. The first map of the
 * returned pair, when given, holds the new month's day descriptions, keyed by day of the month.
 */
interface OnNavigationButtonClickedListener {
    fun onNavigationButtonClicked(whichButton: Int, newMonth: Calendar?): Array<MutableMap<Int, out Any>?>
}
