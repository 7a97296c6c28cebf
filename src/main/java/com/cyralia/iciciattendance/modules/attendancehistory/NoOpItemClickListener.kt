/*
 * Click listener for HolidayDetails list items that ignores every click, for lists whose rows need
 * no click action.
 */
package com.cyralia.iciciattendance.modules.attendancehistory

import com.cyralia.iciciattendance.modules.base.RvItemClickListener
import com.cyralia.iciciattendance.modules.holiday.HolidayDetails

class NoOpItemClickListener : RvItemClickListener<HolidayDetails> {
    override fun onItemClickListener(item: HolidayDetails, position: Int) { }
}
