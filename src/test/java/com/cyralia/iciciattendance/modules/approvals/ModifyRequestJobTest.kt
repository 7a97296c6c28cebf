package com.cyralia.iciciattendance.modules.approvals

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyralia.iciciattendance.R
import com.cyralia.iciciattendance.modules.JobSession
import com.cyralia.iciciattendance.modules.attendancehistory.GetEmployeeMonthlViewRequest
import com.cyralia.iciciattendance.modules.attendancehistory.forgotsigninout.ModifyActivity
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A forgotten sign-in/out: the employee files the times, the manager approves them into the record. */
@RunWith(RobolectricTestRunner::class)
class ModifyRequestJobTest {

    private fun pickTime(dialog: Dialog, id: Int, hour: Int, minute: Int) {
        dialog.findViewById<View>(id).performClick()
        JobSession.dialog<TimePickerDialog>().apply { updateTime(hour, minute); JobSession.press(this) }
    }

    /** Modify: the times picked on the clocks, the day on the calendar, a reason typed. */
    private fun file(modify: ModifyActivity, day: LocalDate) {
        modify.findViewById<View>(R.id.btn_modify).performClick()
        val form = ShadowDialog.getLatestDialog()
        pickTime(form, R.id.tv_sign_in_time, 9, 10)
        pickTime(form, R.id.tv_sign_out_time, 18, 20)
        form.findViewById<View>(R.id.tv_sign_in_date_night).performClick()
        JobSession.dialog<DatePickerDialog>().apply {
            updateDate(day.year, day.monthValue - 1, day.dayOfMonth); JobSession.press(this)
        }
        form.findViewById<EditText>(R.id.edt_reason).setText("Forgot to sign in")
        form.findViewById<View>(R.id.btn_modify).performClick()
    }

    @Test
    fun modifyRequestFiledThenApprovedIntoTheMonth() {
        JobSession.start()
        JobSession.logIn("E1001", "Asha@2024")
        val day = LocalDate.now().minusDays(1)
        val modify = Robolectric.buildActivity(ModifyActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ModifyActivity::class.java).putExtra("dateToShow", day.toString())).setup().get()
        JobSession.waitFor("the day's requests") { modify.findViewById<View>(R.id.btn_modify).visibility == View.VISIBLE }
        file(modify, day)
        JobSession.waitFor("the filed request") { modify.findViewById<View>(R.id.canclebtn).visibility == View.VISIBLE }
        // called off, then filed again
        modify.findViewById<View>(R.id.canclebtn).performClick()
        JobSession.clickAlert()
        JobSession.waitFor("the cancellation") { modify.findViewById<View>(R.id.canclebtn).visibility == View.GONE }
        file(modify, day)
        JobSession.waitFor("the request filed again") { modify.findViewById<View>(R.id.canclebtn).visibility == View.VISIBLE }
        assertEquals("Attendance time is modified successfully", ShadowToast.getTextOfLatestToast())
        assertEquals("09:10 AM |06:20 PM |Forgot to sign in", listOf(R.id.tv_mod_sign_in_time, R.id.tv_mod_sign_out_time, R.id.tv_mod_reason)
            .joinToString("|") { modify.findViewById<TextView>(it).text })

        JobSession.logIn("M2001", "Ravi@2024")
        val screen = Robolectric.buildActivity(ApprovalsActivity::class.java).setup()
        val approvals = screen.get()
        val list = approvals.findViewById<RecyclerView>(R.id.rv_pending_approvals)
        JobSession.waitFor("the pending request") { list.childCount == 1 }
        JobSession.texts(list).joinToString("|").let { assertTrue(it, it.contains("Asha Rao")) }
        list.getChildAt(0).findViewById<View>(R.id.chekbox).performClick()
        // the screen's action button (each row has a label of the same id)
        (list.parent as View).rootView.let { root -> JobSession.views(root).single { it.id == R.id.btn_action && !JobSession.views(list).contains(it) } }.performClick()
        val decide = ShadowDialog.getLatestDialog()
        decide.findViewById<EditText>(R.id.edt_remarks).setText("ok")
        decide.findViewById<View>(R.id.btn_approve).performClick()
        JobSession.waitFor("the approval") { ShadowToast.getTextOfLatestToast()?.contains("success", true) == true && list.childCount == 0 }
        // the phone is turned: the kept reply reaches the new screen, which opened no dialog
        screen.recreate()
        JobSession.waitFor("the list after turning") { screen.get().findViewById<RecyclerView>(R.id.rv_pending_approvals).adapter?.itemCount == 0 }

        val month = JobSession.call {
            getEmployeeMOnthlyView(GetEmployeeMonthlViewRequest("M2001", "%02d".format(day.monthValue), getToken(), "E1001", day.year.toString()))
        }.getJSONArray("MONTHLY_VIEW")
        val row = (0 until month.length()).map { month.getJSONObject(it) }.single { it.getString("SIGNINTIME").startsWith(day.toString()) }
        assertEquals("$day 09:10:00|$day 18:20:00", row.getString("SIGNINTIME") + "|" + row.getString("SIGNOUTTIME"))
    }
}
