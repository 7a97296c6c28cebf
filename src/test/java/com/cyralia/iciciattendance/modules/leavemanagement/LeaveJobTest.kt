package com.cyralia.iciciattendance.modules.leavemanagement

import android.app.DatePickerDialog
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cyralia.iciciattendance.R
import com.cyralia.iciciattendance.modules.JobSession
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Leave tabs: apply, cancel and modify under My Leaves; the manager approves, rejects and agrees to a reversal. */
@RunWith(RobolectricTestRunner::class)
class LeaveJobTest {

    private fun open(): LeaveManagementActivity = Robolectric.buildActivity(LeaveManagementActivity::class.java).setup().get()

    private inline fun <reified F : Fragment> tab(screen: LeaveManagementActivity, index: Int): View {
        screen.findViewById<TabLayout>(R.id.tabLayout).getTabAt(index)!!.select()
        var view: View? = null
        JobSession.waitFor(F::class.java.simpleName) {
            view = screen.supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull()?.view; view != null
        }
        return view!!
    }

    private fun pickDate(form: View, id: Int, y: Int, m: Int, d: Int) {
        form.findViewById<View>(id).performClick()
        JobSession.dialog<DatePickerDialog>().apply { updateDate(y, m - 1, d); JobSession.press(this) }
    }

    private fun apply(form: View, type: String, from: Int, to: Int, month: Int, reason: String) {
        val spinner = form.findViewById<Spinner>(R.id.spinner_leave_type)
        JobSession.waitFor("leave types") { spinner.adapter.count > 1 }
        spinner.setSelection((0 until spinner.adapter.count).first { spinner.adapter.getItem(it) == type })
        pickDate(form, R.id.tv_from_date, 2030, month, from)
        pickDate(form, R.id.tv_to_date, 2030, month, to)
        JobSession.waitFor("the day count") { form.findViewById<EditText>(R.id.edt_no_of_days).text.isNotEmpty() }
        form.findViewById<EditText>(R.id.edt_reason).setText(reason)
        form.findViewById<View>(R.id.btn_apply).performClick()
        JobSession.waitFor("the application") { ShadowToast.getTextOfLatestToast() == "Leave Appplied Successfully" }
        ShadowToast.reset()
    }

    private fun annualBalance() = JobSession.call { getLeaveType(GetLeaveTypeRequest("E1001", "2030", "E1001", getToken())) }
        .getJSONArray("GetLeaveType").let { a -> (0 until a.length()).map { a.getJSONObject(it) }.first { it.getString("LEAVE_TYPE") == "Annual Leave" } }
        .getString("NO_OF_BALANCE_LEAVE").toInt()

    private fun decide(list: RecyclerView, reason: String, button: Int, toast: String) {
        JobSession.row(list, reason).findViewById<View>(R.id.chekbox).performClick()
        (list.rootView.findViewById<View>(R.id.btn_action)).performClick()
        ShadowDialog.getLatestDialog().apply {
            findViewById<EditText>(R.id.edt_remarks).setText("ok")
            findViewById<View>(button).performClick()
        }
        JobSession.waitFor(toast) { ShadowToast.getTextOfLatestToast() == toast }
    }

    @Test
    fun leaveAppliedThenApprovedOrRejectedWithTheBalance() {
        JobSession.start()
        JobSession.logIn("E1001", "Asha@2024")
        val before = annualBalance()
        val screen = open()
        val form = tab<ApplyLeaveFragment>(screen, 0)
        apply(form, "Annual Leave", 3, 9, 6, "Family function")   // Monday to Sunday: 5 working days
        apply(form, "Annual Leave", 5, 6, 8, "Travel")
        apply(form, "Sick Leave", 2, 2, 9, "Check-up")
        val mine = tab<MyLeaveFragment>(screen, 1).findViewById<RecyclerView>(R.id.rv_my_leaves)
        JobSession.waitFor("my leaves") { mine.adapter!!.itemCount == 3 }
        // the check-up is called off
        val checkUp = JobSession.row(mine, ": Check-up")
        assertTrue(JobSession.texts(checkUp).contains(": Sick Leave"))
        callOff(checkUp, R.id.btnCancle, "Leave Cancelled Successfully")
        // the trip grows by a day: Modify opens the filled form on the first tab
        JobSession.row(mine, ": Travel").findViewById<View>(R.id.btnModify).performClick()
        JobSession.waitFor("the filled form") { form.findViewById<View>(R.id.btn_modify).visibility == View.VISIBLE }
        pickDate(form, R.id.tv_to_date, 2030, 8, 7)
        JobSession.waitFor("the new day count") { form.findViewById<EditText>(R.id.edt_no_of_days).text.toString() == "3" }
        form.findViewById<View>(R.id.btn_modify).performClick()
        JobSession.waitFor("the change") { ShadowToast.getTextOfLatestToast() == "Leave Modified Successfully" }

        JobSession.logIn("M2001", "Ravi@2024")
        val list = tab<LeaveApprovalFragment>(open(), 2).findViewById<RecyclerView>(R.id.rv_approve_leaves)
        JobSession.waitFor("leaves to approve") { list.adapter!!.itemCount == 2 }
        assertTrue(JobSession.texts(JobSession.row(list, "Travel")).contains(": 3"))
        decide(list, "Family function", R.id.btn_accept, "Leave Approved Successfully")
        JobSession.waitFor("the list reloaded") { list.adapter!!.itemCount == 1 }
        decide(list, "Travel", R.id.btn_reject, "Leave Rejected Successfully")

        JobSession.logIn("E1001", "Asha@2024")
        assertEquals(before - 5, annualBalance())

        // the approved leave is reversed: the days come back once the manager agrees
        val myList = tab<MyLeaveFragment>(open(), 1).findViewById<RecyclerView>(R.id.rv_my_leaves)
        JobSession.waitFor("my leaves") { myList.adapter!!.itemCount == 3 }
        callOff(JobSession.row(myList, ": Family function"), R.id.btnReverse, "Leave Reversed Successfully")
        JobSession.logIn("M2001", "Ravi@2024")
        val again = tab<LeaveApprovalFragment>(open(), 2).findViewById<RecyclerView>(R.id.rv_approve_leaves)
        JobSession.waitFor("the reversal to approve") { again.adapter!!.itemCount == 1 }
        decide(again, "Family function", R.id.btn_accept, "Reverse Leave Approved Successfully")
        JobSession.logIn("E1001", "Asha@2024")
        assertEquals(before, annualBalance())
    }

    @Test
    fun applyingAgainNeedsALeaveTypePicked() {
        JobSession.start()
        JobSession.logIn("E1001", "Asha@2024")
        val form = tab<ApplyLeaveFragment>(open(), 0)
        apply(form, "Annual Leave", 3, 4, 10, "Wedding")
        // the form is cleared and the spinner shows "Select"; the rest is filled again, no type picked
        pickDate(form, R.id.tv_from_date, 2030, 11, 5)
        pickDate(form, R.id.tv_to_date, 2030, 11, 5)
        JobSession.waitFor("the day count") { form.findViewById<EditText>(R.id.edt_no_of_days).text.isNotEmpty() }
        form.findViewById<EditText>(R.id.edt_reason).setText("Errand")
        form.findViewById<View>(R.id.btn_apply).performClick()
        JobSession.waitFor("an answer") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Please fill all the details", ShadowToast.getTextOfLatestToast())
    }

    private fun callOff(row: View, button: Int, toast: String) {
        row.findViewById<View>(button).performClick()
        ShadowDialog.getLatestDialog().apply {
            findViewById<EditText>(R.id.edt_remarks).setText("Plans changed")
            findViewById<View>(R.id.btn_ok).performClick()
        }
        JobSession.waitFor(toast) { ShadowToast.getTextOfLatestToast() == toast }
    }
}
