/*
 * On each timer tick, works out the time from the selected day's SIGNINTIME to the current moment
 * and shows it as working hours in the summary dialog. Both times use the "yyyy-MM-dd HH:mm:ss"
 * pattern.
 */
package com.cyralia.iciciattendance.modules.attendancehistory

import com.cyralia.iciciattendance.databinding.DialogSignInOutTimeSummaryBinding
import com.cyralia.iciciattendance.util.DateTimeUtils
import java.util.TimerTask

class SignInOutSummaryTask(private val selectedDay: MonthlyView, private val binding: DialogSignInOutTimeSummaryBinding) : TimerTask() {

    override fun run() {
        try {
            val currentDate = DateTimeUtils.currentDate("yyyy-MM-dd HH:mm:ss")
            val elapsedMillis = DateTimeUtils.getMillis(selectedDay.SIGNINTIME, currentDate, "yyyy-MM-dd HH:mm:ss")
            val time = DateTimeUtils.getWorkingHours(elapsedMillis)
            // TimerTask runs on the Timer's own thread, so the text update is posted to the view's
            // UI thread.
            binding.tvWorkingHours.post { binding.tvWorkingHours.text = (":-  $time") }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
