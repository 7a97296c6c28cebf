/*
 * Shows a month calendar of attendance for the signed-in user or for an employee picked in a
 * searchable spinner, colouring each day by status and listing that month's holidays below it. On
 * create it requests the employee list and the year's holidays. The holiday observer fills
 * mHolidays, refreshes the holiday list, and only then requests the month's attendance for the
 * spinner's current choice. The attendance observers fill monthlyViewList and call mapDateToDesc,
 * which builds the day-to-status map handed to customCalendar. Navigating months resets
 * mSelectedMonth, mSelectedYear and mSelectedDate and repeats the holiday request, so the same
 * chain runs for the new month. Tapping a day, for SELF only, opens ModifyActivity unless the day
 * lies after now.
 */
package com.cyralia.iciciattendance.modules.attendancehistory

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.cyralia.iciciattendance.R
import com.cyralia.iciciattendance.data.remote.NetworkResult
import com.cyralia.iciciattendance.databinding.ActivityMonthlyAttendanceBinding
import com.cyralia.iciciattendance.databinding.DialogAttendanceInfoBinding
import com.cyralia.iciciattendance.databinding.DialogEditSignInOutTimeBinding
import com.cyralia.iciciattendance.databinding.DialogSignInOutTimeSummaryBinding
import com.cyralia.iciciattendance.modules.attendancehistory.forgotsigninout.GetModifyAttendance
import com.cyralia.iciciattendance.modules.attendancehistory.forgotsigninout.ModifyActivity
import com.cyralia.iciciattendance.modules.attendancehistory.forgotsigninout.ModifyAttendanceResponse
import com.cyralia.iciciattendance.modules.attendancehistory.forgotsigninout.RequestForgotSignInOut
import com.cyralia.iciciattendance.modules.base.IBaseView
import com.cyralia.iciciattendance.modules.base.RvItemClickListener
import com.cyralia.iciciattendance.modules.attendancehistory.forgotsigninout.ResponseForgotSignInOut
import com.cyralia.iciciattendance.modules.custom.calendar.OnNavigationButtonClickedListener
import com.cyralia.iciciattendance.modules.custom.calendar.Property
import com.cyralia.iciciattendance.modules.holiday.GetHolidayRequest
import com.cyralia.iciciattendance.modules.holiday.Holiday
import com.cyralia.iciciattendance.modules.holiday.HolidayDetails
import com.cyralia.iciciattendance.modules.holiday.HolidayRvAdapter
import com.cyralia.iciciattendance.modules.holiday.HolidayViewModel
import com.cyralia.iciciattendance.modules.signstatus.SignInStatusByManagerIdActivity
import com.cyralia.iciciattendance.util.Constants
import com.cyralia.iciciattendance.util.DateTimeUtils
import com.zues.searchable_spinner.SearchableSpinner

import dagger.hilt.android.AndroidEntryPoint

import com.cyralia.iciciattendance.util.AppLogger as Logger

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import org.json.JSONObject

/**
 * Hilt-injected activity that also serves as the calendar's navigation listener for both arrow
 * buttons. The lists held in its fields are shared state: every day-classification method reads
 * them, so they have to be filled before mapDateToDesc runs.
 */
@AndroidEntryPoint
class MonthlyAttendanceActivity : Hilt_MonthlyAttendanceActivity(),
    OnNavigationButtonClickedListener {

    /**
     * Both view models are obtained through viewModels, so they survive configuration changes.
     * Their LiveData hands its last value to each newly registered observer, so after a recreation
     * the observers in observers() run again on stored replies.
     */
    private val attendanceHistoryViewModel by viewModels<AttendanceHistoryViewModel>()
    private val holidayViewModel by viewModels<HolidayViewModel>()

    /**
     * Attendance rows of the month on screen. Each successful attendance reply replaces it, and a
     * SUCCESS reply with no rows empties it. Every per-type day extractor and the date-tap handler
     * read it.
     */
    private var monthlyViewList = ArrayList<MONTHLYVIEWX>()
    /**
     * Filled only by the modifyAttendanceList observer. The date-tap handler searches it for a row
     * whose SIGNINDATETIME falls on the tapped day. An empty or failed reply leaves the earlier
     * rows in place.
     */
    private var modifyAttendanceList = ArrayList<GetModifyAttendance>()
    /**
     * Holidays of the requested year. The whole list is replaced when a SUCCESS holiday reply
     * carries HOLIDAYDETAILS, and the holiday extractors filter it down to the shown month.
     */
    private var mHolidays = kotlin.collections.ArrayList<HolidayDetails?>()
    /**
     * Zero-based month as in Calendar.MONTH; it stays -1 until onCreate sets it. Requests send
     * month + 1 padded to two digits, e.g. 0 → "01" and 11 → "12".
     */
    private var mSelectedMonth = -1
    /**
     * Four-digit year of the shown month; -1 until onCreate, or after a navigation callback
     * without a month.
     */
    private var mSelectedYear = -1
    /**
     * Starts as the moment the activity was built and is replaced by the navigated month's time.
     * updateHolidayList uses its month and year to pick the holidays to list.
     */
    private var mSelectedDate: Date? = Date()
    lateinit var binding: ActivityMonthlyAttendanceBinding
    var holidayRvAdapter: HolidayRvAdapter? = null
    /**
     * Names shown in viewSpnrMonth, with "SELF" first. Once the employee list arrives, entry i + 1
     * here is the NAME of empList entry i.
     */
    private val spinner = java.util.ArrayList<String>()
    /**
     * Employees from the last SUCCESS employee-list reply, in reply order. The non-SELF branches
     * look the selected name up here to get the USERID for the request.
     */
    private var empList = ArrayList<USERDETAILS>()
    /**
     * Last position reported by the spinner listener; it is set back to 0 when the selection is
     * cleared.
     */
    var spinnerPosition: Int = 0

    
    /**
     * Registers every LiveData observer with this activity as owner, so callbacks run on the main
     * thread and only while the activity is at least started. onCreate calls it before sending any
     * request. Every reply observer parses raw JSON with Gson, treats text without "MSG" as a
     * failed reply, and sends an "Invalid Token" DESC to goToLoginActivity after a "Session
     * Expired" toast.
     */
    private fun observers() {
        
        // Progress from the attendance view model shows or hides the base class's progress dialog;
        // a null value counts as hide.
        attendanceHistoryViewModel.showProgress.observe(this) { show ->
            if (show == true) {
                showProgressDialog()
            } else {
                dismissProgressDialog()
            }
        }

        
        // A null message falls back to a generic text, so even a null toastMsg value still
        // produces a toast.
        attendanceHistoryViewModel.toastMsg.observe(this) { msg ->
            showToast(msg ?: "Something went wrong.Please try again.")
        }

        
        // Holiday progress drives the same base-class progress dialog as attendance progress.
        holidayViewModel.showProgress.observe(this) { show ->
            if (show == true) {
                showProgressDialog()
            } else {
                dismissProgressDialog()
            }
        }

        holidayViewModel.toastMsg.observe(this) { msg ->
            showToast(msg ?: "Something went wrong.Please try again.")
        }

        
        // Handles the signed-in user's own month. SUCCESS with rows replaces monthlyViewList and
        // paints full statuses; SUCCESS without rows empties it and paints weekends and holidays
        // only; any other MSG shows DESC or logs out on an expired token; a body without "MSG", or
        // a null body, paints the no-data calendar.
        attendanceHistoryViewModel.attendanceHistoryResponse.observe(this) { rawJson ->
            if (rawJson != null) {
                val response: NewAttendanceHistoryResponse
                // A plain substring test: any body containing those three letters is handed to
                // Gson, which throws on text that is not valid JSON.
                if (rawJson.contains("MSG")) {
                    response = Gson().fromJson(
                        rawJson,
                        NewAttendanceHistoryResponse::class.java
                    )
                    if (response.MSG.equals("SUCCESS", true)) {
                        if (!response.MONTHLYVIEW.isNullOrEmpty()) {
                            if (!monthlyViewList.isNullOrEmpty()) {
                                monthlyViewList.clear()
                            }
                            monthlyViewList.addAll(response.MONTHLYVIEW.toMutableList())
                            mapDateToDesc()
                        } else if (response.MONTHLYVIEW.isNullOrEmpty()) {
                            monthlyViewList.clear()
                            mapDateToDescForNoData()
                        }
                    } else {
                        // DESC is compared ignoring case. The expired-session path leaves the
                        // calendar as it is and goes straight to the login screen.
                        if (response.DESC.equals("Invalid Token", true)) {
                            attendanceHistoryViewModel.toastMsg.setValue("Session Expired")
                            goToLoginActivity()
                        } else {
                            // Other failures show DESC and still repaint the selected month with
                            // weekends and holidays, so the calendar matches mSelectedMonth even
                            // without attendance data.
                            attendanceHistoryViewModel.toastMsg.setValue(response.DESC)
                            mapDateToDescForNoData()
                        }
                    }
                } else {
                    mapDateToDescForNoData()
                }
            } else {
                attendanceHistoryViewModel.toastMsg.setValue("Something went wrong.Please try again.")
                mapDateToDescForNoData()
            }
        }

        // Same handling as the SELF reply above, for a month requested for an employee chosen in
        // the spinner. Both replies write into the same monthlyViewList, so whichever reply
        // arrives last decides what is painted.
        attendanceHistoryViewModel.employeeMonthlyAttendance.observe(this) { rawJson ->
            if (rawJson != null) {

                val response: NewAttendanceHistoryResponse

                if (rawJson.contains("MSG")) {
                    response = Gson().fromJson(
                        rawJson,
                        NewAttendanceHistoryResponse::class.java
                    )
                    if (response.MSG.equals("SUCCESS", true)) {
                        if (!response.MONTHLYVIEW.isNullOrEmpty()) {
                            if (!monthlyViewList.isNullOrEmpty()) {
                                monthlyViewList.clear()
                            }
                            monthlyViewList.addAll(response.MONTHLYVIEW.toMutableList())
                            mapDateToDesc()
                        } else if (response.MONTHLYVIEW.isNullOrEmpty()) {
                            monthlyViewList.clear()
                            mapDateToDescForNoData()
                        }
                    } else {
                        if (response.DESC.equals("Invalid Token", true)) {
                            attendanceHistoryViewModel.toastMsg.setValue("Session Expired")
                            goToLoginActivity()
                        } else {
                            attendanceHistoryViewModel.toastMsg.setValue(response.DESC)
                            mapDateToDescForNoData()
                        }
                    }
                } else {
                    mapDateToDescForNoData()
                }

            } else {
                attendanceHistoryViewModel.toastMsg.setValue("Something went wrong.Please try again.")
                mapDateToDescForNoData()
            }
        }

        // Reply to a modify request sent from the edit dialog. Success here is signalled by msg
        // "Inserted" rather than SUCCESS and only shows a toast; the month is not fetched again.
        // Failures other than an expired token repaint the calendar with weekends and holidays
        // only.
        attendanceHistoryViewModel.forgotSignInOutResponse.observe(this) { rawJson ->

            if (rawJson != null) {

                val response: ResponseForgotSignInOut
                if (rawJson.contains("MSG")) {
                    response = Gson().fromJson(
                        rawJson,
                        ResponseForgotSignInOut::class.java
                    )
                    if (response.msg.equals("Inserted", true)) {
                        attendanceHistoryViewModel.toastMsg.setValue("Attendance time is modified successfully")
                    } else {
                        if (response.desc.equals("Invalid Token", true)) {
                            attendanceHistoryViewModel.toastMsg.setValue("Session Expired")
                            goToLoginActivity()
                        } else {
                            attendanceHistoryViewModel.toastMsg.setValue(response.desc)
                            mapDateToDescForNoData()
                        }
                    }
                } else {
                    mapDateToDescForNoData()
                }

            } else {
                attendanceHistoryViewModel.toastMsg.setValue("Something went wrong.Please try again.")
                mapDateToDescForNoData()
            }

        }

        // Drives the main chain of the screen. The holiday body is read, stored back into
        // holidaysResponse, and on SUCCESS with HOLIDAYDETAILS the holiday list is refreshed and
        // the attendance request for the current spinner choice is sent. Loading is ignored, and
        // Error paints the no-data calendar with whatever mHolidays already holds.
        holidayViewModel.holidaysResponseMutableLiveData.observe(this) { response ->

            when (response) {
                is NetworkResult.Success -> {

                    // A redelivered result has an already read body, so the stored text is used.
                    val result = response.data?.string()?.takeIf { it.isNotEmpty() }
                        ?: holidayViewModel.holidaysResponse.value

                    // Saving the text lets a later redelivery of the same Success, whose body has
                    // already been read, fall back to it through the expression above.
                    holidayViewModel.holidaysResponse.setValue(result)

                    if (result?.contains("MSG")!!) {
                        // The body is read twice: here with JSONObject for MSG and DESC, and on
                        // SUCCESS again with Gson into Holiday.
                        val jsonObject = JSONObject(result)
                        val responseJsonObject = jsonObject.getString("MSG")
                        if (responseJsonObject.equals("SUCCESS", true)) {

                            // The attendance request is sent only after holidays arrive, also for
                            // an empty list, so the reply fetched here is mapped with this
                            // month's holidays already in mHolidays.
                            val holiday = Gson().fromJson(result, Holiday::class.java)
                            // A SUCCESS reply whose HOLIDAYDETAILS is null sends no attendance
                            // request, so the calendar keeps its previous painting.
                            if (holiday?.HOLIDAYDETAILS != null) {
                                mHolidays.clear()
                                mHolidays.addAll(holiday.HOLIDAYDETAILS)

                                // mSelectedDate holds the month on screen, so the list shows only
                                // that month's holidays out of the whole year's set.
                                updateHolidayList(mSelectedDate)

                                // The branch follows the spinner's current item, so after
                                // navigating, the newly shown month is fetched for the same person
                                // that was selected before.
                                when (binding.viewSpnrMonth.mSelectedItem!!) {
                                    "SELF" -> {
                                        val request = AttendanceHistoryRequest(
                                            checkMonth = String.format("%02d", mSelectedMonth + 1),
                                            commonUserId = attendanceHistoryViewModel.userId,
                                            checkYear = mSelectedYear.toString(),
                                            currentUserId = attendanceHistoryViewModel.userId,
                                            token = attendanceHistoryViewModel.token
                                        )
                                        attendanceHistoryViewModel.getMonthlyAttendance(request)
                                    }
                                    else -> {
                                        // Name lookup over empList: with duplicate names the later
                                        // entry wins, and with no match index 0 is kept.
                                        var oldindex = 0
                                        for (i in empList) {
                                            if (i.NAME == binding.viewSpnrMonth.mSelectedItem!!) {
                                                oldindex = empList.indexOf(i)
                                            }
                                        }

                                        // The employee request carries the signed-in user as
                                        // adminId and the chosen employee's USERID as userId, with
                                        // the same zero-padded month and four-digit year as the
                                        // SELF request.
                                        val getEmpMntAttReq = GetEmployeeMonthlViewRequest(
                                            adminId = attendanceHistoryViewModel.userId,
                                            checkMonth = String.format("%02d", mSelectedMonth + 1),
                                            token = attendanceHistoryViewModel.token,
                                            userId = empList[oldindex].USERID,
                                            year = mSelectedYear.toString()
                                        )

                                        attendanceHistoryViewModel.getEmployeeMOnthlyView(
                                            getEmpMntAttReq
                                        )
                                    }
                                }

                            }

                        } else {

                            // Same session handling as the attendance replies, but other errors
                            // here only show DESC and do not repaint the calendar.
                            if (jsonObject.getString("DESC").equals("Invalid Token", true)) {
                                holidayViewModel.toastMsg.setValue("Session Expired")
                                goToLoginActivity()
                            } else {
                                holidayViewModel.toastMsg.setValue(jsonObject.getString("DESC"))
                            }

                        }
                    } else {
                        holidayViewModel.toastMsg.setValue("Something went wrong.Please try again.")
                    }
                }
                is NetworkResult.Error -> {
                    // A failed holiday call still paints weekends and any holidays already in
                    // mHolidays, but no attendance request follows, so present, leave and absent
                    // statuses are not shown.
                    holidayViewModel.toastMsg.setValue("Something went wrong.Please try again.")
                    mapDateToDescForNoData()
                }
                is NetworkResult.Loading -> {
                }
            }

        }

        // A SUCCESS reply with a non-empty list replaces modifyAttendanceList, while an empty
        // SUCCESS list leaves the old entries. Unlike the attendance observers, failures here only
        // toast and never repaint the calendar.
        attendanceHistoryViewModel.modifyAttendanceList.observe(this) { rawJson ->

            if (rawJson != null) {

                val response: ModifyAttendanceResponse
                if (rawJson.contains("MSG")) {
                    response = Gson().fromJson(
                        rawJson,
                        ModifyAttendanceResponse::class.java
                    )
                    if (response.MSG.equals("SUCCESS", true)) {
                        if (!response.GetModifyAttendanceList.isNullOrEmpty()) {
                            if (!modifyAttendanceList.isNullOrEmpty()) {
                                modifyAttendanceList.clear()
                            }
                            modifyAttendanceList.addAll(response.GetModifyAttendanceList.toMutableList())
                        }
                    } else {
                        if (response.DESC.equals("Invalid Token", true)) {
                            attendanceHistoryViewModel.toastMsg.setValue("Session Expired")
                            goToLoginActivity()
                        } else {
                            attendanceHistoryViewModel.toastMsg.setValue(response.DESC)
                        }
                    }
                } else {
                    attendanceHistoryViewModel.toastMsg.setValue("Something went wrong.Please try again.")
                }
            } else {
                attendanceHistoryViewModel.toastMsg.setValue("Something went wrong.Please try again.")
            }
        }

        // Builds the spinner. On SUCCESS with users, their names are appended after "SELF", the
        // USERDETAILS rows go into empList in the same order, and the selection is reset to SELF.
        // A body without "MSG" is dropped without a toast.
        attendanceHistoryViewModel.employeeList.observe(this) { rawJson ->

            if (rawJson != null) {
                val response: GetEmployeeListResponse
                if (rawJson.contains("MSG")) {
                    response = Gson().fromJson(
                        rawJson,
                        GetEmployeeListResponse::class.java
                    )
                    if (response.MSG.equals("SUCCESS", true)) {
                        if (!response.USERDETAILS.isNullOrEmpty()) {
                            // onCreate has already put "SELF" into spinner by the time a reply is
                            // delivered, so both lists are rebuilt from scratch with "SELF" first;
                            // a redelivered reply therefore does not add the names a second time.
                            if (spinner.isNotEmpty()) {
                                spinner.clear()
                                empList.clear()
                                spinner.add("SELF")
                            }
                            for (i in response.USERDETAILS) {
                                spinner.add(i.NAME)
                                empList.add(i)
                            }
                            binding.viewSpnrMonth.setItems(spinner)
                            // The selection goes back to SELF every time the list is rebuilt,
                            // including on redelivery after a recreation.
                            binding.viewSpnrMonth.setSelectedItem("SELF")
                        }
                    } else {
                        if (response.DESC.equals("Invalid Token", true)) {
                            attendanceHistoryViewModel.toastMsg.setValue("Session Expired")
                            goToLoginActivity()
                        } else {
                            attendanceHistoryViewModel.toastMsg.setValue(response.DESC)
                        }
                    }
                }
            } else {
                attendanceHistoryViewModel.toastMsg.setValue("Something went wrong.Please try again.")
            }

        }
    }

    /**
     * Attaches an empty HolidayRvAdapter to rvHolidays with a vertical LinearLayoutManager;
     * updateHolidayList fills adapter.holidays later. The item click listener has an empty body,
     * so tapping a holiday has no effect.
     */
    private fun setHolidaysRv() {
        holidayRvAdapter = HolidayRvAdapter(this)
        binding.rvHolidays.adapter = holidayRvAdapter
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.rvHolidays.layoutManager = layoutManager
        // Tells the RecyclerView that content changes do not alter its own size, so it can skip
        // measuring itself again when the list updates.
        binding.rvHolidays.setHasFixedSize(true)

        holidayRvAdapter!!.setItemClickListener(object : RvItemClickListener<HolidayDetails> {
            override fun onItemClickListener(item: HolidayDetails, position: Int) {
            }
        })
    }

    /**
     * Turns a 24-hour picker value into 12-hour text with no leading zero on the hour, e.g. (0, 5)
     * → "12:05 AM", (9, 30) → "9:30 AM", (12, 0) → "12:00 PM", (15, 7) → "3:07 PM".
     */
    private fun formatTime(hourOfDay: Int, minute: Int): String {

        var minuteStr = ""
        // minute / 10 is 0 only for minutes 0 to 9, and those get a leading zero, e.g. 5 → "05".
        minuteStr = if (minute / 10 == 0) {
            "0" + "$minute"
        } else {
            "$minute"
        }


        if (hourOfDay == 0) {
            return "12" + ":" + minuteStr + " " + "AM"
        } else if (hourOfDay < 12) {
            return "$hourOfDay" + ":" + minuteStr + " " + "AM"
        } else if (hourOfDay == 12) {
            return "12" + ":" + minuteStr + " " + "PM"
        } else {
            val newHour = hourOfDay - 12
            return "$newHour" + ":" + minuteStr + " " + "PM"
        }
    }

    /**
     * Dialog for entering new sign-in and sign-out times for dateToShow, given as yyyy-MM-dd. The
     * fields start with the recorded times as "hh:mm a" plus a trailing space, or empty; tapping a
     * field opens a time picker. Modify validates the fields, builds RequestForgotSignInOut and
     * sends it through forgotSignInOut, and the reply is handled by the forgotSignInOutResponse
     * observer.
     */
    private fun showEditSignInOutTime(selectedDay: MonthlyView?, dateToShow: String) {

        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dialogEditSignInOutTimeBinding: DialogEditSignInOutTimeBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(this),
                R.layout.dialog_edit_sign_in_out_time,
                null, false
            )
        dialog.setContentView(dialogEditSignInOutTimeBinding.root)
        // Not cancelable, so the dialog closes only through Modify after validation passes, or
        // through Cancel.
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The window is sized to 90% of the display width, e.g. 1080 px wide → 972 px, centred,
        // with its height following the content.
        val displayMetrics = DisplayMetrics()
        windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialog.window?.attributes)
        lp.width = (width.toFloat() * 0.90f).toInt()
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER
        dialog.window?.attributes = lp
        dialog.show()

        if (selectedDay != null) {
            var signIntime = ""
            if (selectedDay.SIGNINTIME.isNullOrBlank().not()) {
                // Recorded times come as yyyy-MM-dd HH:mm:ss and are shown as 12-hour time; the
                // trailing space becomes part of the field's text.
                signIntime = DateTimeUtils.getFormattedDate(
                    "yyyy-MM-dd HH:mm:ss",
                    "hh:mm a",
                    selectedDay.SIGNINTIME
                ) + " "
                dialogEditSignInOutTimeBinding.tvSignInTime.text = signIntime
            } else {
                dialogEditSignInOutTimeBinding.tvSignInTime.text = ""
            }

            var signOutTime = ""
            if (selectedDay.SIGNOUTTIME.isNullOrBlank().not()) {
                signOutTime = DateTimeUtils.getFormattedDate(
                    "yyyy-MM-dd HH:mm:ss",
                    "hh:mm a",
                    selectedDay.SIGNOUTTIME
                ) + " "
                dialogEditSignInOutTimeBinding.tvSignOutTime.text = signOutTime
            } else {
                dialogEditSignInOutTimeBinding.tvSignOutTime.text = ""
            }
        } else {
            dialogEditSignInOutTimeBinding.tvSignInTime.text = ""
            dialogEditSignInOutTimeBinding.tvSignOutTime.text = ""
        }


        dialogEditSignInOutTimeBinding.tvSignInTime.setOnClickListener {
            val mcurrentTime = Calendar.getInstance()
            val hour = mcurrentTime.get(Calendar.HOUR_OF_DAY)
            val minute = mcurrentTime.get(Calendar.MINUTE)
            val mTimePicker: TimePickerDialog

            // The last argument, false, puts the picker in 12-hour mode; it opens on the current
            // time, and the chosen value replaces the field text through formatTime.
            mTimePicker = TimePickerDialog(this, { view, hourOfDay, minute ->
                dialogEditSignInOutTimeBinding.tvSignInTime.text = formatTime(hourOfDay, minute)
            }, hour, minute, false)

            mTimePicker.show()
        }

        dialogEditSignInOutTimeBinding.tvSignOutTime.setOnClickListener {
            val mcurrentTime = Calendar.getInstance()
            val hour = mcurrentTime.get(Calendar.HOUR_OF_DAY)
            val minute = mcurrentTime.get(Calendar.MINUTE)
            val mTimePicker: TimePickerDialog

            mTimePicker = TimePickerDialog(this, { view, hourOfDay, minute ->
                dialogEditSignInOutTimeBinding.tvSignOutTime.text = formatTime(hourOfDay, minute)
            }, hour, minute, false)

            mTimePicker.show()

        }

        dialogEditSignInOutTimeBinding.btnModify.setOnClickListener {

            // Validation stops at the first blank field with a toast and leaves the dialog open.
            if (isValidSignInOut(
                    dialogEditSignInOutTimeBinding.tvSignInTime.text.toString(),
                    dialogEditSignInOutTimeBinding.tvSignOutTime.text.toString(),
                    dialogEditSignInOutTimeBinding.edtReason.text.toString()
                )
            ) {

                // The field text is appended to dateToShow after a space, parsed with "yyyy-MM-dd
                // HH:mm a" and written with the request pattern, whose trailing space ends up in
                // the sent value.
                val signIn = DateTimeUtils.getFormattedDate(
                    "yyyy-MM-dd HH:mm a",
                    "yyyy-MM-dd HH:mm:ss:SSS ",
                    "$dateToShow ${dialogEditSignInOutTimeBinding.tvSignInTime.text}"
                )

                val signOut = DateTimeUtils.getFormattedDate(
                    "yyyy-MM-dd HH:mm a",
                    "yyyy-MM-dd HH:mm:ss:SSS ",
                    "$dateToShow ${dialogEditSignInOutTimeBinding.tvSignOutTime.text}"
                )

                // userId and userid both carry the signed-in user's id, approver name and id come
                // from the view model, and approverRemark is sent empty.
                val requestForgotSignInOut =
                    RequestForgotSignInOut(
                        approver = attendanceHistoryViewModel.approverName,
                        approverId = attendanceHistoryViewModel.approverId,
                        approverRemark = "",
                        reason = dialogEditSignInOutTimeBinding.edtReason.text.toString(),
                        signInTime = signIn,
                        signOutTime = signOut,
                        userId = attendanceHistoryViewModel.userId,
                        userid = attendanceHistoryViewModel.userId,
                        token = attendanceHistoryViewModel.token
                    )

                attendanceHistoryViewModel.forgotSignInOut(requestForgotSignInOut)

                // The dialog closes as soon as the request is sent; the outcome appears later as a
                // toast from the reply observer.
                dialog.dismiss()
            }

        }

        dialogEditSignInOutTimeBinding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }

    }

    /**
     * Checks the fields in the order sign-in, sign-out, reason, and returns false at the first
     * blank one after showing that field's toast, so each tap shows at most one message.
     * Whitespace-only text counts as blank.
     */
    fun isValidSignInOut(
        signInTime: String,
        signOutTime: String,
        reason: String
    ): Boolean {

        if (signInTime.isBlank()) {
            showToast("Sign in time can not be empty")
            return false
        }

        if (signOutTime.isBlank()) {
            showToast("Sign out time can not be empty")
            return false
        }

        if (reason.isBlank()) {
            showToast("Reason can not be empty")
            return false
        }

        return true
    }

    /**
     * Read-only dialog for one day: a date heading, the recorded sign-in and sign-out as "hh:mm
     * a", or "-" when missing, and working hours when both are present. Its Modify button opens
     * the edit dialog for the same day and closes this one.
     */
    private fun showSignInOutTimeSummary(selectedDay: MonthlyView?, dateToShow: String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dialogSignInOutTimeSummaryBinding: DialogSignInOutTimeSummaryBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(this),
                R.layout.dialog_sign_in_out_time_summary,
                null, false
            )
        dialog.setContentView(dialogSignInOutTimeSummaryBinding.root)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val displayMetrics = DisplayMetrics()
        windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialog.window?.attributes)
        lp.width = (width.toFloat() * 0.90f).toInt()
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER
        dialog.window?.attributes = lp
        dialog.show()

        // dateToShow has to be in yyyy-MM-dd form for the heading to parse; it is shown with the
        // weekday and full month name.
        dialogSignInOutTimeSummaryBinding.tvSignInOutDate.text =
            DateTimeUtils.getFormattedDate("EEEE, dd MMMM yyyy", DateTimeUtils.getDate("yyyy-MM-dd", dateToShow))

        if (selectedDay != null) {
            var signIntime = ""
            if (selectedDay.SIGNINTIME.isNullOrBlank().not()) {
                signIntime = DateTimeUtils.getFormattedDate(
                    "yyyy-MM-dd HH:mm:ss", "hh:mm a",
                    selectedDay.SIGNINTIME
                ) + " "
                dialogSignInOutTimeSummaryBinding.tvSignInTime.text = signIntime
            } else {
                dialogSignInOutTimeSummaryBinding.tvSignInTime.text = "-"
            }

            var signOutTime = ""
            if (selectedDay.SIGNOUTTIME.isNullOrBlank().not()) {
                signOutTime = DateTimeUtils.getFormattedDate(
                    "yyyy-MM-dd HH:mm:ss",
                    "hh:mm a",
                    selectedDay.SIGNOUTTIME
                ) + " "
                dialogSignInOutTimeSummaryBinding.tvSignOutTime.text = signOutTime
            } else {
                dialogSignInOutTimeSummaryBinding.tvSignOutTime.text = "-"
            }

            if (selectedDay.SIGNINTIME.isNullOrBlank().not() && selectedDay.SIGNOUTTIME.isNullOrBlank()
                    .not()
            ) {
                // refreshes the working hours every second while the dialog is open
                val timer = Timer()
                // Cancelling on dismiss stops the Timer's background thread; otherwise its task
                // would keep posting to the views of a closed dialog.
                dialog.setOnDismissListener { timer.cancel() }
                timer.schedule(
                    object : TimerTask() {
                        override fun run() {
                            // Sign-out is passed first and sign-in second, both in yyyy-MM-dd
                            // HH:mm:ss, and the result goes to getWorkingHours on each tick.
                            val difference = DateTimeUtils.getMillis(
                                selectedDay.SIGNOUTTIME,
                                selectedDay.SIGNINTIME,
                                "yyyy-MM-dd HH:mm:ss"
                            )
                            // TimerTask.run executes on the Timer's own worker thread, so the text
                            // change is posted to the view's UI thread.
                            dialogSignInOutTimeSummaryBinding.tvWorkingHours.post {
                                dialogSignInOutTimeSummaryBinding.tvWorkingHours.text =
                                    DateTimeUtils.getWorkingHours(difference).toString()
                            }
                        }
                    }, 0, 1000
                )
            } else {
                dialogSignInOutTimeSummaryBinding.tvWorkingHours.text = "-"
            }

        } else {
            dialogSignInOutTimeSummaryBinding.tvSignInTime.text = "-"
            dialogSignInOutTimeSummaryBinding.tvSignOutTime.text = "-"
            dialogSignInOutTimeSummaryBinding.tvWorkingHours.text = "-"
        }

        // The edit dialog is built and shown before this one is dismissed; both use the same
        // selectedDay and dateToShow.
        dialogSignInOutTimeSummaryBinding.btnModify.setOnClickListener {
            showEditSignInOutTime(selectedDay, dateToShow)
            dialog.dismiss()
        }

        dialogSignInOutTimeSummaryBinding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }


    }

    /**
     * Opened from the notification icon; the intent carries no extras.
     */
    private fun startSignInStatusByManagerIdActivity() {
        startActivity(Intent(this, SignInStatusByManagerIdActivity::class.java))
    }

    /**
     * Starts ModifyActivity with the day's attendance row, its matching modify request and the
     * yyyy-MM-dd date as extras under "selectedDay", "selectedDayModifyAttendance" and
     * "dateToShow"; either row may be null. The two row types have to be Serializable or
     * Parcelable for these putExtra calls to compile.
     */
    fun goToModifyActivity(
        selectedDay: MONTHLYVIEWX?,
        dateToShow: String,
        selectedDayModifyAttendance: GetModifyAttendance?
    ) {
        val i = Intent(this, ModifyActivity::class.java)
        i.putExtra("selectedDay", selectedDay)
        i.putExtra("selectedDayModifyAttendance", selectedDayModifyAttendance)
        i.putExtra("dateToShow", dateToShow)
        startActivity(i)
    }

    /**
     * Returns the day-of-month numbers of rows in monthlyViewList with LEAVETYPE "WO" and
     * LEAVEFLAG "Y", both compared ignoring case. Rows with a null or empty LEAVEDATE are skipped.
     * The result depends on monthlyViewList alone, so it matches the shown month only while the
     * last reply was for that month.
     */
    fun getCurrentMonthWeekOffLeaveDays(firstDayOfNewMonth: Date?): java.util.ArrayList<Int> {
        val month = firstDayOfNewMonth?.month
        val year = firstDayOfNewMonth?.year
        val currentMonthWeekOffLeaveDaysList = ArrayList<Int>()
        currentMonthWeekOffLeaveDaysList.clear()
        // "dd" turns a parsed date into its day of month, e.g. a LEAVEDATE on the 7th gives "07",
        // which toInt makes 7.
        val timeFormat: DateFormat = SimpleDateFormat("dd", Locale.US)

        for (i in monthlyViewList) {
            if (i?.LEAVEDATE != null) {
                if (i.LEAVEDATE.length > 0) {
                    if (i.LEAVETYPE.equals("WO", true)) {
                        // LEAVEDATE is parsed with the 12-hour hh field; only the day part of the
                        // result is used afterwards.
                        val leaveDate: Date = DateTimeUtils.getDate(
                            "yyyy-MM-dd hh:mm:ss",
                            i?.LEAVEDATE ?: ""
                        )
                        if (i?.LEAVEFLAG.equals("Y", true)) {
                            currentMonthWeekOffLeaveDaysList.add(timeFormat.format(leaveDate).toInt())
                        }
                    }
                }
            }

        }

        return currentMonthWeekOffLeaveDaysList
    }

    /**
     * Same extraction as the WO method, for LEAVETYPE "CO"; mapDateToDesc paints these days "CO"
     * unless the day is a holiday.
     */
    fun getCurrentMonthCompOffLeaveDays(firstDayOfNewMonth: Date?): java.util.ArrayList<Int> {
        val month = firstDayOfNewMonth?.month
        val year = firstDayOfNewMonth?.year
        val currentMonthCompOffLeaveDaysList = ArrayList<Int>()
        currentMonthCompOffLeaveDaysList.clear()
        val timeFormat: DateFormat = SimpleDateFormat("dd", Locale.US)

        for (i in monthlyViewList) {
            if (i?.LEAVEDATE != null) {
                if (i.LEAVEDATE.length > 0) {
                    if (i.LEAVETYPE.equals("CO", true)) {
                        val leaveDate: Date = DateTimeUtils.getDate(
                            "yyyy-MM-dd hh:mm:ss",
                            i?.LEAVEDATE ?: ""
                        )
                        if (i?.LEAVEFLAG.equals("Y", true)) {
                            currentMonthCompOffLeaveDaysList.add(
                                timeFormat.format(
                                    leaveDate
                                ).toInt()
                            )
                        }
                    }
                }
            }

        }

        return currentMonthCompOffLeaveDaysList
    }

    /**
     * A day of currentMonthDays counts as absent when it is in none of weekEndDays, holidays,
     * present days or leave days and DateTimeUtils.isEqualBefore accepts its date. E.g. with 6 a
     * weekend day, 10 a holiday, 12 present and 15 on leave, day 11 is absent if isEqualBefore
     * holds for it, while 6, 10, 12 and 15 never are.
     */
    fun getCurrentMonthAbsentDays(
        firstDayOfNewMonth: Date?,
        currentMonthDays: ArrayList<Date>,
        weekEndDays: ArrayList<Int>,
        currentMonthHolidays: ArrayList<Int>,
        currentMonthPresentDays: ArrayList<Int>,
        currentMonthLeaveDays: ArrayList<Int>
    ): java.util.ArrayList<Int> {
        val month = firstDayOfNewMonth?.month
        val year = firstDayOfNewMonth?.year
        val absentDaysList = ArrayList<Int>()
        absentDaysList.clear()
        val timeFormat: DateFormat = SimpleDateFormat("dd", Locale.US)
        for (i in currentMonthDays) {
            val date = timeFormat.format(i).toInt()
            if (!weekEndDays.contains(date) && !currentMonthHolidays.contains(
                    date
                ) && !currentMonthPresentDays.contains(date) && DateTimeUtils.isEqualBefore(i) && !currentMonthLeaveDays.contains(
                    date
                )
            ) {
                absentDaysList.add(date)
            }
        }

        return absentDaysList
    }

    /**
     * Same extraction as the WO method, for LEAVETYPE "SL"; its days are painted "SL" in
     * mapDateToDesc.
     */
    fun getCurrentMonthSickLeaveDays(firstDayOfNewMonth: Date?): java.util.ArrayList<Int> {
        val month = firstDayOfNewMonth?.month
        val year = firstDayOfNewMonth?.year
        val currentMonthSickLeaveDaysList = ArrayList<Int>()
        currentMonthSickLeaveDaysList.clear()
        val timeFormat: DateFormat = SimpleDateFormat("dd", Locale.US)

        for (i in monthlyViewList) {
            if (i?.LEAVEDATE != null) {
                if (i.LEAVEDATE.length > 0) {
                    if (i.LEAVETYPE.equals("SL", true)) {
                        val leaveDate: Date = DateTimeUtils.getDate(
                            "yyyy-MM-dd hh:mm:ss",
                            i?.LEAVEDATE ?: ""
                        )
                        if (i?.LEAVEFLAG.equals("Y", true)) {
                            currentMonthSickLeaveDaysList.add(timeFormat.format(leaveDate).toInt())
                        }
                    }
                }
            }

        }

        return currentMonthSickLeaveDaysList
    }

    /**
     * Same extraction as the WO method, for LEAVETYPE "AL"; in mapDateToDesc these are the first
     * typed codes written, so later typed codes can replace them on the same day.
     */
    fun getCurrentMonthAnnualLeaveDays(firstDayOfNewMonth: Date?): java.util.ArrayList<Int> {
        val month = firstDayOfNewMonth?.month
        val year = firstDayOfNewMonth?.year
        val currentMonthAnnualLeaveDaysList = ArrayList<Int>()
        currentMonthAnnualLeaveDaysList.clear()
        val timeFormat: DateFormat = SimpleDateFormat("dd", Locale.US)

        for (i in monthlyViewList) {
            if (i?.LEAVEDATE != null) {
                if (i.LEAVEDATE.length > 0) {
                    if (i.LEAVETYPE.equals("AL", true)) {
                        val leaveDate: Date = DateTimeUtils.getDate(
                            "yyyy-MM-dd hh:mm:ss",
                            i?.LEAVEDATE ?: ""
                        )
                        if (i?.LEAVEFLAG.equals("Y", true)) {
                            currentMonthAnnualLeaveDaysList.add(timeFormat.format(leaveDate).toInt())
                        }
                    }
                }
            }

        }

        return currentMonthAnnualLeaveDaysList
    }

    /**
     * Same extraction as the WO method, for LEAVETYPE "PL"; its days map to the "PL" layout
     * registered in onCreate.
     */
    fun getCurrentMonthPaternityLeaveDays(firstDayOfNewMonth: Date?): java.util.ArrayList<Int> {
        val month = firstDayOfNewMonth?.month
        val year = firstDayOfNewMonth?.year
        val currentMonthPaternityLeaveDaysList = ArrayList<Int>()
        currentMonthPaternityLeaveDaysList.clear()
        val timeFormat: DateFormat = SimpleDateFormat("dd", Locale.US)

        for (i in monthlyViewList) {
            if (i?.LEAVEDATE != null) {
                if (i.LEAVEDATE.length > 0) {
                    if (i.LEAVETYPE.equals("PL", true)) {
                        val leaveDate: Date = DateTimeUtils.getDate(
                            "yyyy-MM-dd hh:mm:ss",
                            i?.LEAVEDATE ?: ""
                        )
                        if (i?.LEAVEFLAG.equals("Y", true)) {
                            currentMonthPaternityLeaveDaysList.add(
                                timeFormat.format(
                                    leaveDate
                                ).toInt()
                            )
                        }
                    }
                }
            }

        }

        return currentMonthPaternityLeaveDaysList
    }


    /**
     * Same extraction as the WO method, for LEAVETYPE "ML".
     */
    fun getCurrentMonthMaternityLeaveDays(firstDayOfNewMonth: Date?): java.util.ArrayList<Int> {
        val month = firstDayOfNewMonth?.month
        val year = firstDayOfNewMonth?.year
        val currentMonthMaternityLeaveDaysList = ArrayList<Int>()
        currentMonthMaternityLeaveDaysList.clear()
        val timeFormat: DateFormat = SimpleDateFormat("dd", Locale.US)

        for (i in monthlyViewList) {
            if (i?.LEAVEDATE != null) {
                if (i.LEAVEDATE.length > 0) {
                    if (i.LEAVETYPE.equals("ML", true)) {
                        val leaveDate: Date = DateTimeUtils.getDate(
                            "yyyy-MM-dd hh:mm:ss",
                            i?.LEAVEDATE ?: ""
                        )
                        if (i?.LEAVEFLAG.equals("Y", true)) {
                            currentMonthMaternityLeaveDaysList.add(
                                timeFormat.format(
                                    leaveDate
                                ).toInt()
                            )
                        }
                    }
                }
            }

        }

        return currentMonthMaternityLeaveDaysList
    }


    /**
     * Like the typed extractors but accepts any LEAVETYPE, so each day here may also appear in one
     * of the typed lists. mapDateToDesc writes "leave" first and lets the typed loops overwrite
     * it, and getCurrentMonthAbsentDays uses this list to keep leave days from being marked
     * absent.
     */
    fun getCurrentMonthLeaveDays(firstDayOfNewMonth: Date?): java.util.ArrayList<Int> {
        val month = firstDayOfNewMonth?.month
        val year = firstDayOfNewMonth?.year
        val currentMonthLeaveDaysList = ArrayList<Int>()
        currentMonthLeaveDaysList.clear()
        val timeFormat: DateFormat = SimpleDateFormat("dd", Locale.US)

        for (i in monthlyViewList) {
            if (i?.LEAVEDATE != null) {
                if (i.LEAVEDATE.length > 0) {
                    val leaveDate: Date =
                        DateTimeUtils.getDate("yyyy-MM-dd hh:mm:ss", i?.LEAVEDATE ?: "")
                    if (i?.LEAVEFLAG.equals("Y", true)) {
                        currentMonthLeaveDaysList.add(timeFormat.format(leaveDate).toInt())
                    }
                }
            }

        }

        return currentMonthLeaveDaysList
    }

    /**
     * Filters mHolidays to entries whose DATE, parsed as MM/dd/yyyy hh:mm:ss aa, has the same
     * month and year as the argument, and returns the entries themselves for the list view. Both
     * sides use Date's month and year getters, so they compare alike. A null argument yields an
     * empty list, because a null month never equals an Int.
     */
    fun getCurrentMonthHolidayList(firstDayOfNewMonth: Date?): ArrayList<HolidayDetails?> {
        val month = firstDayOfNewMonth?.month
        val year = firstDayOfNewMonth?.year
        var currentMonthHolidaysDaysList = arrayListOf<HolidayDetails?>()
        currentMonthHolidaysDaysList.clear()

        for (hDay in mHolidays) {
            var date: Date =
                DateTimeUtils.getDate("MM/dd/yyyy hh:mm:ss aa", hDay?.DATE ?: "")
            val monthOfHoliday = date?.month
            val yearOfHoliday = date?.year
            if (month == monthOfHoliday && year == yearOfHoliday) {
                currentMonthHolidaysDaysList.add(hDay)
            }
        }

        return currentMonthHolidaysDaysList
    }

    /**
     * Same month filter as getCurrentMonthHolidayList, but it returns day numbers. mapDateToDesc
     * uses the result both to paint holidays and to stop leave codes from replacing them.
     */
    fun getCurrentMonthHolidays(firstDayOfNewMonth: Date?): java.util.ArrayList<Int> {
        val month = firstDayOfNewMonth?.month
        val year = firstDayOfNewMonth?.year
        val currentMonthHolidaysDaysList = ArrayList<Int>()
        currentMonthHolidaysDaysList.clear()
        val timeFormat: DateFormat = SimpleDateFormat("dd", Locale.US)

        for (hDay in mHolidays) {
            var date: Date =
                DateTimeUtils.getDate("MM/dd/yyyy hh:mm:ss aa", hDay?.DATE ?: "")
            val monthOfHoliday = date?.month
            val yearOfHoliday = date?.year
            if (month == monthOfHoliday && year == yearOfHoliday) {
                currentMonthHolidaysDaysList.add(timeFormat.format(date).toInt())
            }
        }

        return currentMonthHolidaysDaysList
    }


    /**
     * A row counts as present when its SIGNINTIME, parsed as yyyy-MM-dd hh:mm:ss, falls in the
     * argument's month and year and isEqualBefore accepts it. Unlike the leave extractors, this
     * one checks month and year, so rows from another month are dropped.
     */
    fun getCurrentMonthPresentDays(firstDayOfNewMonth: Date?): java.util.ArrayList<Int> {
        val month = firstDayOfNewMonth?.month
        val year = firstDayOfNewMonth?.year
        val currentMonthPresentDaysList = ArrayList<Int>()
        currentMonthPresentDaysList.clear()
        val timeFormat: DateFormat = SimpleDateFormat("dd", Locale.US)

        for (i in monthlyViewList) {
            val signInTime: Date =
                DateTimeUtils.getDate("yyyy-MM-dd hh:mm:ss", i?.SIGNINTIME ?: "")
            val signInMonth = signInTime.month
            val signInYear = signInTime.year
            val isEqualBefore = DateTimeUtils.isEqualBefore(signInTime)

            if (month == signInMonth && year == signInYear && isEqualBefore) {
                currentMonthPresentDaysList.add(timeFormat.format(signInTime).toInt())
            }
        }

        return currentMonthPresentDaysList
    }

    /**
     * Builds the day-to-status map for mSelectedMonth and mSelectedYear and hands it to
     * customCalendar. Later writes overwrite earlier ones, so the order sets precedence: weekend,
     * holiday, present, generic leave, the typed codes AL, SL, PL, ML, WO, CO, then working
     * Saturdays, then absent days. Keys are day numbers 1 to 31, and values are keys of the
     * Property map from onCreate. E.g. a Sunday with a sign-in shows "present", while a holiday
     * with SL leave stays "holiday".
     */
    fun mapDateToDesc() {
        val attMap = HashMap<Int, Any?>()
        val workingSaturdays = arrayListOf<Int>()

        val weekEndDays = DateTimeUtils.getWeekEndDays(mSelectedMonth, mSelectedYear)
        val sundays = DateTimeUtils.getSundays(mSelectedMonth, mSelectedYear)
        val saturdays = DateTimeUtils.getSaturdays(mSelectedMonth, mSelectedYear)
        val eventDays = DateTimeUtils.getEventDays(mSelectedMonth, mSelectedYear)

        // the 2nd and 4th Saturdays are weekend days, the others are working days
        val tempSaturday = arrayListOf<Int>()
        // E.g. with Saturdays on 2, 9, 16, 23 and 30, indices 1 and 3 (days 9 and 23) become
        // weekend, and 2, 16 and 30 are working Saturdays.
        for (i in saturdays.indices) {
            if (i == 1 || i == 3) {
                tempSaturday.add(saturdays[i])
            } else {
                workingSaturdays.add(saturdays[i])
            }
        }

        for (item in sundays) {
            attMap[item] = "weekend"
        }

        for (item in tempSaturday) {
            attMap[item] = "weekend"
        }

        // Only day, month and year are set, so the value keeps the time of day at which this runs.
        val firstDayOfNewMonth = Calendar.getInstance()

        firstDayOfNewMonth.set(Calendar.DAY_OF_MONTH, 1)
        firstDayOfNewMonth.set(Calendar.MONTH, mSelectedMonth)
        firstDayOfNewMonth.set(Calendar.YEAR, mSelectedYear)

        val currentMonthHolidaysDaysList =
            getCurrentMonthHolidays(firstDayOfNewMonth.time)

        for (item in currentMonthHolidaysDaysList) {
            attMap[item] = "holiday"
        }

        val currentMonthPresentDaysList = getCurrentMonthPresentDays(firstDayOfNewMonth.time)

        for (item in currentMonthPresentDaysList) {
            attMap[item] = "present"
        }

        // Generic leave is written before the typed codes, so a typed code replaces it on the same
        // day; a day whose LEAVETYPE has no typed loop keeps "leave". Holidays are never replaced
        // by leave.
        val currentMonthLeaveDaysList = getCurrentMonthLeaveDays(firstDayOfNewMonth.time)
        for (item in currentMonthLeaveDaysList) {
            if (!currentMonthHolidaysDaysList.contains(item)) {
                attMap[item] = "leave"
            }
        }

        val currentMonthAnnualLeaveDaysList =
            getCurrentMonthAnnualLeaveDays(firstDayOfNewMonth.time)

        for (item in currentMonthAnnualLeaveDaysList) {
            if (!currentMonthHolidaysDaysList.contains(item)) {
                attMap[item] = "AL"
            }
        }

        val currentMonthSickLeaveDaysList = getCurrentMonthSickLeaveDays(firstDayOfNewMonth.time)

        for (item in currentMonthSickLeaveDaysList) {
            if (!currentMonthHolidaysDaysList.contains(item)) {
                attMap[item] = "SL"
            }
        }

        val currentMonthPaternityLeaveDaysList =
            getCurrentMonthPaternityLeaveDays(firstDayOfNewMonth.time)

        for (item in currentMonthPaternityLeaveDaysList) {
            if (!currentMonthHolidaysDaysList.contains(item)) {
                attMap[item] = "PL"
            }
        }

        val currentMonthMaternityLeaveDaysList =
            getCurrentMonthMaternityLeaveDays(firstDayOfNewMonth.time)

        for (item in currentMonthMaternityLeaveDaysList) {
            if (!currentMonthHolidaysDaysList.contains(item)) {
                attMap[item] = "ML"
            }
        }


        val currentMonthWeekOffLeaveDaysList =
            getCurrentMonthWeekOffLeaveDays(firstDayOfNewMonth.time)

        for (item in currentMonthWeekOffLeaveDaysList) {
            if (!currentMonthHolidaysDaysList.contains(item)) {
                attMap[item] = "WO"
            }
        }


        val currentMonthCompOffLeaveDaysList =
            getCurrentMonthCompOffLeaveDays(firstDayOfNewMonth.time)

        for (item in currentMonthCompOffLeaveDaysList) {
            if (!currentMonthHolidaysDaysList.contains(item)) {
                attMap[item] = "CO"
            }
        }


        Logger.sink.log("workingSaturdays=$workingSaturdays, eventDays=$eventDays")
        // Working Saturdays are decided again after all the other writes, checking present,
        // holiday, AL, SL, PL, ML, WO and CO in that order. Generic "leave" is not in this chain,
        // so a Saturday on untyped leave falls through to the date check. With no match, the
        // Saturday becomes absent only if that date, at the current time of day, is not after now.
        for (item in workingSaturdays) {
            if (currentMonthPresentDaysList.contains(item)) {
                attMap[item] = "present"
            } else if (currentMonthHolidaysDaysList.contains(item)) {
                attMap[item] = "holiday"
            } else if (currentMonthAnnualLeaveDaysList.contains(item)) {
                attMap[item] = "AL"
            } else if (currentMonthSickLeaveDaysList.contains(item)) {
                attMap[item] = "SL"
            } else if (currentMonthPaternityLeaveDaysList.contains(item)) {
                attMap[item] = "PL"
            } else if (currentMonthMaternityLeaveDaysList.contains(item)) {
                attMap[item] = "ML"
            } else if (currentMonthWeekOffLeaveDaysList.contains(item)) {
                attMap[item] = "WO"
            } else if (currentMonthCompOffLeaveDaysList.contains(item)) {
                attMap[item] = "CO"
            } else {
                val firstDayOfNewMonth = Calendar.getInstance()
                firstDayOfNewMonth.set(Calendar.DAY_OF_MONTH, item)
                firstDayOfNewMonth.set(Calendar.MONTH, mSelectedMonth)
                firstDayOfNewMonth.set(Calendar.YEAR, mSelectedYear)
                if (firstDayOfNewMonth.timeInMillis <= System.currentTimeMillis()) {
                    attMap[item] = "absent"
                }
            }
        }

        // Absent days are written last and overwrite earlier values, but the helper has already
        // dropped days found in weekEndDays, holidays, present days or leave days.
        val currentMonthDaysList = DateTimeUtils.getMonthDays(mSelectedMonth, mSelectedYear)
        val absentDays =
            getCurrentMonthAbsentDays(
                firstDayOfNewMonth.time,
                currentMonthDaysList,
                weekEndDays,
                currentMonthHolidaysDaysList,
                currentMonthPresentDaysList,
                currentMonthLeaveDaysList
            )

        for (item in absentDays) {
            attMap[item] = "absent"
        }

        // setDate receives the Calendar for day 1 of the month together with the finished map.
        binding.customCalendar.setDate(firstDayOfNewMonth, attMap)
    }

    /**
     * Paints the month with weekends (Sundays plus 2nd and 4th Saturdays) and holidays from
     * mHolidays only. It is used whenever there is no usable attendance reply, so no day is marked
     * present, leave or absent.
     */
    fun mapDateToDescForNoData() {
        val attMap = HashMap<Int, Any?>()
        val workingSaturdays = arrayListOf<Int>()

        val weekEndDays = DateTimeUtils.getWeekEndDays(mSelectedMonth, mSelectedYear)
        val sundays = DateTimeUtils.getSundays(mSelectedMonth, mSelectedYear)
        val saturdays = DateTimeUtils.getSaturdays(mSelectedMonth, mSelectedYear)

        // the 2nd and 4th Saturdays are weekend days, the others are working days
        val tempSaturday = arrayListOf<Int>()
        for (i in saturdays.indices) {
            if (i == 1 || i == 3) {
                tempSaturday.add(saturdays[i])
            } else {
                workingSaturdays.add(saturdays[i])
            }
        }

        for (item in sundays) {
            attMap[item] = "weekend"
        }

        for (item in tempSaturday) {
            attMap[item] = "weekend"
        }

        val firstDayOfNewMonth = Calendar.getInstance()

        firstDayOfNewMonth.set(Calendar.DAY_OF_MONTH, 1)
        firstDayOfNewMonth.set(Calendar.MONTH, mSelectedMonth)
        firstDayOfNewMonth.set(Calendar.YEAR, mSelectedYear)

        val currentMonthHolidaysDaysList =
            getCurrentMonthHolidays(firstDayOfNewMonth.time)

        for (item in currentMonthHolidaysDaysList) {
            attMap[item] = "holiday"
        }

        binding.customCalendar.setDate(firstDayOfNewMonth, attMap)
    }

    /**
     * Replaces the adapter's items with the holidays of the argument's month, dropping null
     * entries, and then redraws the whole list. Before setHolidaysRv has created the adapter, the
     * safe calls make this do nothing but log.
     */
    fun updateHolidayList(firstDayOfNewMonth: Date?) {
        holidayRvAdapter?.holidays?.clear()
        holidayRvAdapter?.holidays?.addAll(getCurrentMonthHolidayList(firstDayOfNewMonth).filterNotNull())
        holidayRvAdapter?.notifyDataSetChanged()

        Logger.sink.log("firstDayOfNewMonth=$firstDayOfNewMonth")
    }

    /**
     * Binding, insets, observers and the holiday list view are set up first. Then the selected
     * month and year are set to today, the employee list and the year's holidays are requested,
     * and the calendar's status layouts and listeners are installed. The attendance request itself
     * is sent from the holiday observer once holidays arrive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMonthlyAttendanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The listener returns the insets unchanged, so the root does not consume them and the
        // child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets -> insets }
        applyTopInset(binding.imgLogo)
        applyTopInset(binding.imgNotification)
        applyTopInset(binding.imgLogout)
        applyBottomInset(binding.rvHolidays)
        // Asks for a fresh inset dispatch now that the listeners are in place.
        binding.root.requestApplyInsets()


        observers()
        setHolidaysRv()

        val calendar: Calendar = Calendar.getInstance()
        val month = calendar.get(Calendar.MONTH)
        val year: Int = calendar.get(Calendar.YEAR)

        // Zero-based, e.g. a date in March gives 2, and requests then send "03".
        mSelectedMonth = month
        mSelectedYear = year

        // The signed-in user's id fills both id fields of the employee-list request.
        val getEmployeeListRequest = GetEmployeeListRequest(
            attendanceHistoryViewModel.userId,
            attendanceHistoryViewModel.userId,
            attendanceHistoryViewModel.token
        )

        attendanceHistoryViewModel.getEmployeeList(getEmployeeListRequest)

        // SELF is added before the employee list arrives so that the spinner has an item at once;
        // the employee-list observer later rebuilds the list with SELF first.
        spinner.add("SELF")
        binding.viewSpnrMonth.setItems(spinner)
        binding.viewSpnrMonth.setSelectedItem("SELF")

        // Each selection change sends a new attendance request for the shown month: SELF asks for
        // the signed-in user's own month, and any other name asks for that employee's month by
        // USERID.
        binding.viewSpnrMonth.setOnItemSelectListener(object :
            SearchableSpinner.OnItemSelectListener {
            override fun onItemSelected(view: View, position: Int) {
                spinnerPosition = position
                when (binding.viewSpnrMonth.mSelectedItem!!) {
                    "SELF" -> {
                        val request = AttendanceHistoryRequest(
                            checkMonth = String.format("%02d", mSelectedMonth + 1),
                            commonUserId = attendanceHistoryViewModel.userId,
                            checkYear = mSelectedYear.toString(),
                            currentUserId = attendanceHistoryViewModel.userId,
                            token = attendanceHistoryViewModel.token
                        )
                        attendanceHistoryViewModel.getMonthlyAttendance(request)
                    }
                    else -> {
                        var oldindex = 0
                        for (i in empList) {
                            if (i.NAME == binding.viewSpnrMonth.mSelectedItem!!) {
                                oldindex = empList.indexOf(i)
                            }
                        }

                        val getEmpMntAttReq = GetEmployeeMonthlViewRequest(
                            adminId = attendanceHistoryViewModel.userId,
                            checkMonth = String.format("%02d", mSelectedMonth + 1),
                            token = attendanceHistoryViewModel.token,
                            userId = empList[oldindex].USERID,
                            year = mSelectedYear.toString()
                        )

                        attendanceHistoryViewModel.getEmployeeMOnthlyView(getEmpMntAttReq)
                    }
                }

            }

            override fun onSelectionClear() {
                spinnerPosition = 0
            }

        })

        // Connectivity is checked only before this first holiday request. Without a connection no
        // holidays are requested, and no attendance request follows either, since that one is sent
        // from the holiday observer.
        if (Constants.isActiveInternetAvailable(this)) {
            holidayViewModel.getHolidays(
                GetHolidayRequest(
                    DateTimeUtils.currentDate("yyyy"),
                    holidayViewModel.stateName, holidayViewModel.userId,
                    holidayViewModel.token
                )
            )
        } else {
            showToast("No Internet Connection")
        }

        // Registers one layout and date text view per status key. Every value that mapDateToDesc
        // and mapDateToDescForNoData put into the day map ("weekend", "holiday", "present",
        // "absent", "leave", "AL", "SL", "PL", "ML", "WO", "CO") has an entry here, and "default"
        // is registered as well.
        binding.customCalendar.apply {
            val map = HashMap<Any, Property>()
            val defaultProperty = Property()
            defaultProperty.layoutResource = R.layout.default_view
            defaultProperty.dateTextViewResource = R.id.default_datetextview
            map["default"] = defaultProperty

            val presentProperty = Property()
            presentProperty.layoutResource = R.layout.view_present
            presentProperty.dateTextViewResource = R.id.tv_present_date
            map["present"] = presentProperty

            val absentProperty = Property()
            absentProperty.layoutResource = R.layout.view_absent
            absentProperty.dateTextViewResource = R.id.tv_absent_date
            map["absent"] = absentProperty


            val weekendProperty = Property()
            weekendProperty.layoutResource = R.layout.view_weekend
            weekendProperty.dateTextViewResource = R.id.tv_weekend_date
            map["weekend"] = weekendProperty


            val holidayProperty = Property()
            holidayProperty.layoutResource = R.layout.view_holiday
            holidayProperty.dateTextViewResource = R.id.tv_holiday_date
            map["holiday"] = holidayProperty

            val leaveProperty = Property()
            leaveProperty.layoutResource = R.layout.view_leave
            leaveProperty.dateTextViewResource = R.id.tv_leave_date
            map["leave"] = leaveProperty

            val annualLeaveProperty = Property()
            annualLeaveProperty.layoutResource = R.layout.view_annual_leave
            annualLeaveProperty.dateTextViewResource = R.id.tv_annual_leave_date
            map["AL"] = annualLeaveProperty

            val sickLeaveProperty = Property()
            sickLeaveProperty.layoutResource = R.layout.view_sick_leave
            sickLeaveProperty.dateTextViewResource = R.id.tv_sick_leave_date
            map["SL"] = sickLeaveProperty

            val personalLeaveProperty = Property()
            personalLeaveProperty.layoutResource = R.layout.view_personal_leave
            personalLeaveProperty.dateTextViewResource = R.id.tv_personal_leave_date
            map["PL"] = personalLeaveProperty

            val maternityLeaveProperty = Property()
            maternityLeaveProperty.layoutResource = R.layout.view_maternity_leave
            maternityLeaveProperty.dateTextViewResource = R.id.tv_maternity_leave_date
            map["ML"] = maternityLeaveProperty

            val weekOffLeaveProperty = Property()
            weekOffLeaveProperty.layoutResource = R.layout.view_week_off_leave
            weekOffLeaveProperty.dateTextViewResource = R.id.tv_week_off_leave_date
            map["WO"] = weekOffLeaveProperty

            val compOffLeaveProperty = Property()
            compOffLeaveProperty.layoutResource = R.layout.view_comp_off_leave
            compOffLeaveProperty.dateTextViewResource = R.id.tv_comp_off_leave_date
            map["CO"] = compOffLeaveProperty

            setMapDescToProp(map)
        }

        // Both navigation buttons, -1 and 1, report to onNavigationButtonClicked on this activity.
        binding.customCalendar.setOnNavigationButtonClickedListener(
            -1,
            this
        )
        binding.customCalendar.setOnNavigationButtonClickedListener(1, this)

        // Only the SELF choice reacts to taps; with an employee selected a tap does nothing. The
        // tapped day is formatted as yyyy-MM-dd and matched against monthlyViewList by SIGNINTIME
        // text and against modifyAttendanceList by reformatted SIGNINDATETIME, taking the first
        // match in each list.
        binding.customCalendar.setOnDateSelectedListener { view, selectedDate, desc ->

            when (binding.viewSpnrMonth.mSelectedItem!!) {
                "SELF" -> {
                    val date = DateTimeUtils.getFormattedDate(
                        "yyyy-MM-dd",
                        selectedDate.time
                    )

                    var selectedDay: MONTHLYVIEWX? = null

                    DateTimeUtils.isSameDay(selectedDate.time, Date())
                    DateTimeUtils.isAfter(
                        DateTimeUtils.getFormattedLocalDate(
                            "yyyy-MM-dd",
                            date
                        )
                    )

                    for (i in monthlyViewList) {
                        if (i?.SIGNINTIME?.contains(date) == true) {
                            selectedDay = i
                            break
                        }
                    }

                    var selectedDayModifyAttendance: GetModifyAttendance? = null
                    for (i in modifyAttendanceList) {
                        if (DateTimeUtils.getFormattedDate(
                                "MM/dd/yyyy hh:mm:ss aa",
                                "yyyy-MM-dd",
                                i?.SIGNINDATETIME ?: ""
                            )
                                .contains(date)
                        ) {
                            selectedDayModifyAttendance = i
                            break
                        }
                    }

                    // todayDate is today at midnight, parsed from today's dd-MM-yyyy text; it is
                    // only used in the log line below.
                    val todayDate = DateTimeUtils.getDate(
                        "dd-MM-yyyy",
                        DateTimeUtils.currentDate("dd-MM-yyyy")
                    )

                    val selectedDateTimeInMilliSeconds =
                        selectedDate.time?.time?.toDuration(DurationUnit.MILLISECONDS)!!
                    val todayDateTimeInMilliSeconds =
                        todayDate.time.toDuration(DurationUnit.MILLISECONDS)

                    Logger.sink.log("selectedDate=${selectedDateTimeInMilliSeconds}, today=${todayDateTimeInMilliSeconds}")

                    // Both branches apply the same rule: a tapped day whose time is later than now
                    // is refused with a toast; otherwise ModifyActivity opens with the matched
                    // attendance row, or with null when none matched.
                    if (selectedDay != null) {

                        if (selectedDateTimeInMilliSeconds > Date().time.toDuration(DurationUnit.MILLISECONDS)) {
                            attendanceHistoryViewModel.toastMsg.setValue("Attendance of future date can not be modified.")
                        } else {
                            goToModifyActivity(selectedDay, date, selectedDayModifyAttendance)
                        }
                    } else {
                        if (selectedDateTimeInMilliSeconds > Date().time.toDuration(DurationUnit.MILLISECONDS)) {
                            attendanceHistoryViewModel.toastMsg.setValue("Attendance of future date can not be modified.")
                        } else {
                            goToModifyActivity(null, date, selectedDayModifyAttendance)
                        }
                    }

                }

            }

        }

        // Asks for confirmation; Yes goes to the login screen through the base class, and No just
        // closes the dialog.
        binding.imgLogout.setOnClickListener {
            showMessageDialog(
                "Do you want to logout from the app?",
                "Yes",
                object : IBaseView.DialogDismiss {
                    override fun onDismiss() {
                        goToLoginActivity()
                    }
                },
                "No",
                object : IBaseView.DialogDismiss {
                    override fun onDismiss() {
                    }
                }
            )

        }

        // The notification icon opens the sign-in status screen.
        binding.imgNotification.setOnClickListener {
            startSignInStatusByManagerIdActivity()
        }
    }

    /**
     * Called with the month the calendar moved to. It stores that month, year and time as the
     * selection, enables navigation button 1 and requests holidays again; the holiday observer
     * then refreshes the list and requests attendance for the new month. A null newMonth sets
     * month and year to -1. The returned array holds two nulls, so no day map comes from here;
     * painting happens later through setDate.
     */
    override fun onNavigationButtonClicked(
        whichButton: Int,
        newMonth: Calendar?
    ): Array<MutableMap<Int, out Any>?> {
        val currentMonth = LocalDate.now().month
        val currentYear = LocalDate.now().year

        mSelectedMonth = newMonth?.get(Calendar.MONTH) ?: -1
        mSelectedYear = newMonth?.get(Calendar.YEAR) ?: -1
        mSelectedDate = newMonth?.time
        newMonth?.let { binding.customCalendar.setNavigationButtonEnabled(1, true) }

        holidayViewModel.getHolidays(
            GetHolidayRequest(
                DateTimeUtils.currentDate(mSelectedYear.toString()),
                holidayViewModel.stateName, holidayViewModel.userId,
                holidayViewModel.token
            )
        )

        return arrayOfNulls<MutableMap<Int, out Any>?>(2)
    }

    /**
     * Only logs. Data is not reloaded on resume, so after returning from ModifyActivity the
     * calendar keeps its last painting.
     */
    override fun onResume() {
        super.onResume()
        Logger.sink.log("onResume()")
    }

    /**
     * Shows the date, sign-in, sign-out and working hours of one row, each prefixed with ":-", in
     * the same centred dialog at 90% of the display width. Working hours are computed once when
     * both times are present. Any exception while computing them is caught and printed, and the
     * field is left as inflated.
     */
    fun showVersionDialog(
        selectedDay: MonthlyView
    ) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dialogBinding: DialogAttendanceInfoBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(this),
                R.layout.dialog_attendance_info, null, false
            )
        dialog.setContentView(dialogBinding.root)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val displayMetrics = DisplayMetrics()
        windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialog.window?.attributes)
        lp.width = (width.toFloat() * 0.90f).toInt()
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER
        dialog.window?.attributes = lp
        dialog.show()

        if (selectedDay.SIGNINTIME.isNullOrBlank().not()) {
            dialogBinding.tvDate.text =
                ":-  " + DateTimeUtils.getFormattedDate(
                    "yyyy-MM-dd HH:mm:ss",
                    "dd-MM-yyyy", selectedDay.SIGNINTIME
                ) + " "
            dialogBinding.tvSignInTime.text = ":-  " + DateTimeUtils.getFormattedDate(
                "yyyy-MM-dd HH:mm:ss", "hh:mm a",
                selectedDay.SIGNINTIME
            ) + " "
        } else {
            dialogBinding.tvDate.text = ":-  "
            dialogBinding.tvSignInTime.text = ":- "
        }

        if (selectedDay.SIGNOUTTIME.isNullOrBlank().not()) {
            dialogBinding.tvSignOutTime.text =
                ":-  " + DateTimeUtils.getFormattedDate(
                    "yyyy-MM-dd HH:mm:ss",
                    "hh:mm a", selectedDay.SIGNOUTTIME
                ) + " "
        } else {
            dialogBinding.tvSignOutTime.text = ":- "
        }

        if (selectedDay.SIGNINTIME.isNullOrBlank().not() && selectedDay.SIGNOUTTIME.isNullOrBlank()
                .not()
        ) {
            try {
                val signIn = selectedDay.SIGNINTIME
                val signOut = selectedDay.SIGNOUTTIME
                // Sign-out is passed before sign-in, both in yyyy-MM-dd HH:mm:ss, and
                // getWorkingHours turns the millisecond result into the shown text.
                val difference: Long = DateTimeUtils.getMillis(signOut, signIn, "yyyy-MM-dd HH:mm:ss")
                val workingHours = DateTimeUtils.getWorkingHours(difference)
                dialogBinding.tvWorkingHours.text = ":-  " + workingHours
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            dialogBinding.tvWorkingHours.text = ":-"
        }

        dialogBinding.btnOk.setOnClickListener { dialog.dismiss() }
    }
}
