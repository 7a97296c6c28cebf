/*
 * Shows one day's attendance for the date passed in the launching intent and lets the user submit
 * or cancel a request to change that day's sign-in and sign-out times. onCreate reads the intent
 * extras and registers LiveData observers on the shared AttendanceHistoryViewModel. It then asks
 * the view model for the day's existing modify requests. The three server replies arrive as raw
 * JSON strings, which the observers parse with Gson and turn into visibility changes and toasts.
 * The edit dialog collects times, a date and a reason, validates them, converts them to the server
 * timestamp format and submits them; a successful insert reloads the request list, which swaps the
 * Modify button for the applied-request panel, and a repeating timer that may update the running
 * working hours is stopped in onDestroy.
 */
package com.cyralia.iciciattendance.modules.attendancehistory.forgotsigninout

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.cyralia.iciciattendance.R
import com.cyralia.iciciattendance.databinding.ActivityModifyBinding
import com.cyralia.iciciattendance.databinding.DialogEditSignInOutTimeBinding
import com.cyralia.iciciattendance.modules.attendancehistory.AttendanceHistoryViewModel
import com.cyralia.iciciattendance.modules.attendancehistory.MONTHLYVIEWX
import com.cyralia.iciciattendance.modules.base.IBaseView
import com.cyralia.iciciattendance.modules.signstatus.SignInStatusByManagerIdActivity
import com.cyralia.iciciattendance.util.Constants
import com.cyralia.iciciattendance.util.DateTimeUtils.currentDate
import com.cyralia.iciciattendance.util.DateTimeUtils.getDate
import com.cyralia.iciciattendance.util.DateTimeUtils.getFormattedDate
import com.cyralia.iciciattendance.util.DateTimeUtils.getMillis
import com.cyralia.iciciattendance.util.DateTimeUtils.getWorkingHours
import com.cyralia.iciciattendance.util.DateTimeUtils.isSameDay
import dagger.hilt.android.AndroidEntryPoint
import com.cyralia.iciciattendance.util.AppLogger as LogFacade
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlin.time.Duration.Companion.milliseconds

@AndroidEntryPoint
class ModifyActivity : Hilt_ModifyActivity() {
    /**
     * Assigned in onCreate before any observer or click listener reads it; the list and cancel
     * observers toggle its Modify button, applied-request group and cancel button.
     */
    lateinit var binding: ActivityModifyBinding

    /**
     * Holds the current edit dialog so the forgotSignInOutResponse observer can dismiss it after
     * the server replies; each tap on Modify replaces it with a new dialog.
     */
    var dialogEditSignInOutTime : Dialog? = null

    /**
     * Day record from the selectedDay intent extra; its SIGNINTIME and SIGNOUTTIME are parsed as
     * yyyy-MM-dd HH:mm:ss and are checked for blank before formatting.
     */
    var selectedDay: MONTHLYVIEWX? = null
    /**
     * Pending request from the intent extra; only onCreate reads it, because the list observer
     * works with a local value of the same name instead.
     */
    var selectedDayModifyAttendance: GetModifyAttendance? = null

    /**
     * Day being edited, in yyyy-MM-dd form, as getDate and getFormattedDate parse it; it keys the
     * list request, the cancel request and the sign-in timestamp.
     */
    var dateToShow: String = ""
    /**
     * Scoped to this activity; supplies the approver, user id and token for every request and
     * carries the LiveData observed in observers().
     */
    val attendanceHistoryViewModel: AttendanceHistoryViewModel by viewModels()

    /**
     * Rows from the latest successful, non-empty modify-list reply; the observer clears and
     * refills it on each such reply.
     */
    private val modifyAttendanceList = ArrayList<GetModifyAttendance>()

    /**
     * Non-null only while the live working-hours timer exists; kept so onDestroy can cancel it.
     */
    private var workingHoursTimer: Timer? = null

    /**
     * Returns true when the first 12-hour time is strictly before the second, so "9:05 AM" against
     * "1:30 PM" gives true and equal times give false. Both strings are trimmed, so the trailing
     * space that prefilled labels carry does not break parsing; text that does not match the
     * pattern makes LocalTime.parse throw.
     */
    private fun checktimings( time: String, endtime: String ): Boolean {

        LogFacade.sink.log("hhhhhh" + time + "      " + endtime)
        // A single h accepts one or two hour digits, so both formatTime output such as 9:05 AM and
        // prefilled text such as 09:05 AM parse.
        val pattern = "h:mm a"
        // Locale.ENGLISH keeps the AM and PM markers matching the text formatTime writes, whatever
        // the device language.
        val formatter = DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH)
        val startTime: LocalTime = LocalTime.parse(time.trim(), formatter)
        val endTime: LocalTime = LocalTime.parse(endtime.trim(), formatter)
        val after: Boolean = startTime.isBefore(endTime)
        return after
    }

    /**
     * Turns a 24-hour picker value into the 12-hour text used by the labels and checktimings,
     * padding minutes below 10 with a zero but never padding the hour: hour 0, minute 5 gives
     * "12:05 AM"; hour 12 gives PM; hour 13, minute 30 gives "1:30 PM".
     */
    private fun formatTime( hour: Int, minute: Int): String = when{
        (minute / 10) == 0 -> {
            // This is the branch for minutes 0 to 9, the only ones for which minute / 10 is 0, so
            // it inserts the padding zero.
            when{
                hour == 0 -> "12:0$minute AM"
                hour < 12 -> "$hour:0$minute AM"
                hour == 12 -> "12:0$minute PM"
                else -> "${hour - 12}:0$minute PM"
            }
        }
        else -> {
            when {
                hour == 0 -> "12:$minute AM"
                hour < 12 -> "$hour:$minute AM"
                hour == 12 -> "12:$minute PM"
                else -> "${hour - 12}:$minute PM"
            }
        }
    }

    /**
     * Registers every observer with this activity as lifecycle owner; onCreate calls it before the
     * first request so that the reply is delivered here. The three reply observers share one
     * pattern: null, or text without MSG, shows the generic error; a parsed success updates the
     * screen; an Invalid Token description expires the session and goes to login; any other
     * description is shown as a toast.
     */
    private fun observers() {

        // The progress dialog follows the view model's busy flag, and null counts as not busy.
        attendanceHistoryViewModel.showProgress.observe(this){
                if(it == true) showProgressDialog()
                else dismissProgressDialog()
        }
        attendanceHistoryViewModel.toastMsg.observe(this) {
            // A null message, such as a missing DESC, shows the generic error.
            showToast(it ?: "Something went wrong.Please try again.")
        }

        // Reply to the submit from the edit dialog. Its response type uses lowercase msg and desc,
        // unlike the other two replies. On Inserted it reloads the list for dateToShow, so the
        // list observer can show the new pending request.
        attendanceHistoryViewModel.forgotSignInOutResponse.observe(this) {
            if (it != null) {
                // Only strings containing the MSG key reach Gson; any other text goes straight to
                // the generic error.
                if (it.contains("MSG")) {
                    val response = Gson().fromJson(it, ResponseForgotSignInOut::class.java)
                    if (response.msg.equals("Inserted", ignoreCase = true)) {
                        attendanceHistoryViewModel.toastMsg.setValue("Attendance time is modified successfully")
                        if (Constants.isActiveInternetAvailable(this)) {
                            attendanceHistoryViewModel.getModifyAttendanceList(
                                ModifyAttendanceRequest(attendanceHistoryViewModel.approverId,
                                    dateToShow,
                                    attendanceHistoryViewModel.userId,
                                    attendanceHistoryViewModel.token
                                )
                            )
                        } else showToast("No Internet Connection")
                    } else if (response.desc.equals("Invalid Token", ignoreCase = true)) {
                        attendanceHistoryViewModel.toastMsg.setValue("Session Expired")
                        goToLoginActivity()
                    } else {
                        attendanceHistoryViewModel.toastMsg.setValue(response.desc)
                    }
                    // Runs after every parsed reply, whether it succeeded or not, so the dialog
                    // also closes on a server error.
                    dialogEditSignInOutTime?.dismiss()
                }
                else attendanceHistoryViewModel.toastMsg.setValue("Something went wrong.Please try again.")
            }
            else attendanceHistoryViewModel.toastMsg.setValue("Something went wrong.Please try again.")
        }

        // Reply to the modify-list request sent from onCreate or after a successful insert.
        attendanceHistoryViewModel.modifyAttendanceList.observe(this) {
            if (it != null) {
                if (it.contains("MSG")) {
                    val response = Gson().fromJson(it, ModifyAttendanceResponse::class.java)
                    if (response.MSG.equals("SUCCESS", ignoreCase = true)) {
                        // An empty list on success leaves modifyAttendanceList and the button
                        // state as they were.
                        if (response.GetModifyAttendanceList.isNotEmpty()) {
                            if (modifyAttendanceList.isNotEmpty()) {
                                modifyAttendanceList.clear()
                            }
                            modifyAttendanceList.addAll(response.GetModifyAttendanceList.toMutableList())
                            // Only the row whose USERID matches the logged-in user, compared
                            // ignoring case, counts as this user's pending request. This local
                            // value shadows the field of the same name, which keeps the intent
                            // value.
                            val selectedDayModifyAttendance =
                                modifyAttendanceList.firstOrNull { it?.USERID.equals(attendanceHistoryViewModel.userId, ignoreCase = true) }
                            LogFacade.sink.log("selectedDayModifyAttendance=$selectedDayModifyAttendance")

                            binding.apply {

                                // A pending request hides Modify and shows the applied details
                                // with a cancel button; with none, the Modify button comes back.
                                if (selectedDayModifyAttendance != null) {
                                    btnModify.visibility = View.GONE
                                    groupAppliedAttendance.visibility = View.VISIBLE
                                    canclebtn.visibility = View.VISIBLE
                                    setAppliedAttendanceRequest(selectedDayModifyAttendance)
                                } else {
                                    btnModify.visibility = View.VISIBLE
                                    groupAppliedAttendance.visibility = View.GONE
                                    canclebtn.visibility = View.GONE
                                }
                            }
                        }
                    } else if (response.DESC.equals("Invalid Token", ignoreCase = true)) {
                        attendanceHistoryViewModel.toastMsg.setValue("Session Expired")
                        goToLoginActivity()

                    } else {
                        attendanceHistoryViewModel.toastMsg.setValue(response.DESC)
                    }
                }
                else attendanceHistoryViewModel.toastMsg.setValue("Something went wrong.Please try again.")
            }
            else attendanceHistoryViewModel.toastMsg.setValue("Something went wrong.Please try again.")
        }

        // Reply to the cancel request. Success restores the Modify button and hides the applied
        // panel, while the old rows stay in modifyAttendanceList until the next list reply.
        attendanceHistoryViewModel.cancleModifyRequest.observe(this) {
            if (it != null) {
                if (it.contains("MSG")){
                    val response = Gson().fromJson(it, CancelModifyAttendanceResponse::class.java)
                    if (response.MSG.equals("SUCCESS", ignoreCase = true)) {
                        attendanceHistoryViewModel.toastMsg.setValue(response.DESC)

                        binding.apply {
                            btnModify.visibility = View.VISIBLE
                            groupAppliedAttendance.visibility = View.GONE
                            canclebtn.visibility = View.GONE
                        }
                    } else if (response.DESC.equals("Invalid Token", ignoreCase = true)) {
                        attendanceHistoryViewModel.toastMsg.setValue("Session Expired")
                        goToLoginActivity()
                    } else {
                        attendanceHistoryViewModel.toastMsg.setValue(response.DESC)
                    }
                }
                else attendanceHistoryViewModel.toastMsg.setValue("Something went wrong.Please try again.")
            }
            else attendanceHistoryViewModel.toastMsg.setValue("Something went wrong.Please try again.")
        }
    }

    /**
     * Builds, shows and wires a fresh edit dialog on each call, prefilled from selectedDay. The
     * parameters shadow the fields of the same names, and the local binding is the dialog layout,
     * so inside this method binding never refers to the activity layout.
     */
    private fun showEditSignInOutTime(selectedDay: MONTHLYVIEWX?, dateToShow: String) {

        dialogEditSignInOutTime = Dialog(this)

        // The title feature has to be requested before setContentView.
        dialogEditSignInOutTime?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = DataBindingUtil.inflate<DialogEditSignInOutTimeBinding>(
            LayoutInflater.from(this),
            R.layout.dialog_edit_sign_in_out_time,
            null,
            false
        )
        dialogEditSignInOutTime?.setContentView(binding.root)
        // Touching outside the dialog does not close it, and neither does back by default; the key
        // listener below dismisses the dialog on back instead.
        dialogEditSignInOutTime?.setCancelable(false)

        // A transparent window background lets the layout draw its own background.
        dialogEditSignInOutTime?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));

        // The dialog width is 90% of the screen width, so 1080 pixels gives 972, and the height
        // wraps the content.
        val displayMetrics = DisplayMetrics()
        windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val displayWidth = displayMetrics.widthPixels
        val layoutParams = WindowManager.LayoutParams()
        // Copying the current attributes keeps the window's other settings while only the width,
        // height and gravity change.
        layoutParams.copyFrom(dialogEditSignInOutTime?.window?.attributes)
        val dialogWindowWidth = (displayWidth * 0.9f).toInt()
        layoutParams.width = dialogWindowWidth
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

        layoutParams.gravity = Gravity.CENTER
        dialogEditSignInOutTime?.window?.attributes = layoutParams
        dialogEditSignInOutTime?.show()
        // Returning false leaves the back event unconsumed after the dismiss.
        dialogEditSignInOutTime?.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (dialogEditSignInOutTime?.isShowing!!) {
                    dialogEditSignInOutTime?.dismiss()
                }
            }
            false
        }
        // tvSignOutDateNight shows the day being edited as dd-MM-yyyy; the date picker below reads
        // it back by splitting on dashes.
        binding.tvSignOutDateNight.text = getFormattedDate("yyyy-MM-dd", "dd-MM-yyyy", dateToShow)
        if (selectedDay != null) {
            LogFacade.sink.log("hello" + selectedDay.SIGNINTIME)

            // Prefilled times use hh:mm a plus a trailing space, which checktimings trims before
            // parsing.
            if (selectedDay.SIGNINTIME.isNotBlank()) {

                binding.tvSignInTime.text = getFormattedDate(
                    "yyyy-MM-dd HH:mm:ss",
                    "hh:mm a",
                    selectedDay.SIGNINTIME
                ) + " "

            } else {
                binding.tvSignInTime.text = ""
            }
            // In this dialog tvSignInDateNight holds the sign-out date. Only a recorded sign-out
            // fills it; otherwise it is left as inflated until the user picks a date.
            if (selectedDay.SIGNOUTTIME.isNotBlank()) {

                binding.tvSignInDateNight.text =
                    getFormattedDate("yyyy-MM-dd HH:mm:ss", "dd-MM-yyyy", selectedDay.SIGNOUTTIME)

                binding.tvSignOutTime.text = getFormattedDate(
                    "yyyy-MM-dd HH:mm:ss",
                    "hh:mm a",
                    selectedDay.SIGNOUTTIME
                ) + " "

            } else {
                binding.tvSignOutTime.text = ""
            }

        } else {
            binding.tvSignInTime.text = ""
            binding.tvSignOutTime.text = ""

        }

        // The picker opens at the current time in 12-hour mode, as set by the false argument, and
        // writes formatTime output back into the label.
        binding.tvSignInTime.setOnClickListener {

            val cal = Calendar.getInstance()
            val timeSetListener = TimePickerDialog.OnTimeSetListener { timePicker, hour, minute->
                binding.tvSignInTime.text = formatTime(hour, minute)
            }
            TimePickerDialog(
                this,

                timeSetListener,
                cal.get(Calendar.HOUR_OF_DAY),
                cal.get(Calendar.MINUTE),
                false
            ).show()
        }

        binding.tvSignOutTime.setOnClickListener {

            val cal = Calendar.getInstance()
            val timeSetListener = TimePickerDialog.OnTimeSetListener { timePicker, hour, minute ->
                binding.tvSignOutTime.text = formatTime(hour, minute)
            }
            TimePickerDialog(
                this,

                timeSetListener,
                cal.get(Calendar.HOUR_OF_DAY),
                cal.get(Calendar.MINUTE),
                false
            ).show()
        }

        // Submit path: validate the inputs, build both timestamps in the pattern yyyy-MM-dd
        // HH:mm:ss:SSS with a trailing space, then send the request unless a same-day pair is out
        // of order.
        binding.btnModify.setOnClickListener {
            // The fourth argument is the sign-out date label, which is the date reported as empty.
            if (isValidSignInOut(binding.tvSignInTime.text.toString(), binding.tvSignOutTime.text.toString(), binding.edtReason.text.toString(), binding.tvSignInDateNight.text.toString())) {

                LogFacade.sink.log("btnModify()")

                // The sign-in timestamp is dateToShow plus the picked time, read with the pattern
                // yyyy-MM-dd hh:mm a and rewritten in the server pattern.
                val signInTime = when {
                    binding.tvSignInTime.text.isEmpty() -> {
                        val formattedDate = getFormattedDate("yyyy-MM-dd", "yyyy-MM-dd HH:mm:ss:SSS ", dateToShow.toString())
                        getDate("yyyy-MM-dd", dateToShow.toString()).time.milliseconds
                        formattedDate
                    }
                    else -> {
                        val formattedDate = getFormattedDate("yyyy-MM-dd hh:mm a", "yyyy-MM-dd HH:mm:ss:SSS ", dateToShow.plus(" ").plus(binding.tvSignInTime.text))
                        getDate("yyyy-MM-dd HH:mm a", dateToShow.plus(" ").plus(binding.tvSignInTime.text)).time.milliseconds
                        formattedDate
                    }
                }
                // The sign-out timestamp takes its date from tvSignInDateNight in dd-MM-yyyy form,
                // not from dateToShow, so a shift can end on the following day.
                val signOutTime = when {
                    binding.tvSignOutTime.text.isEmpty() -> {
                        val formattedDate = getFormattedDate("dd-MM-yyyy", "yyyy-MM-dd HH:mm:ss:SSS ", binding.tvSignInDateNight.text.toString())
                        getDate("yyyy-MM-dd", dateToShow.toString()).time.milliseconds
                        formattedDate
                    }
                    else -> {
                        val formattedDate = getFormattedDate("dd-MM-yyyy hh:mm a", "yyyy-MM-dd HH:mm:ss:SSS ", binding.tvSignInDateNight.text.toString().plus(" ").plus(binding.tvSignOutTime.text.toString()))
                        getDate("yyyy-MM-dd HH:mm a", dateToShow.plus(" ").plus(binding.tvSignOutTime.text)).time.milliseconds
                        formattedDate
                    }
                }

                LogFacade.sink.log("signInTime=$signInTime, signOutTime=$signOutTime")

                // Comparing the strings lexicographically follows chronological order, because the
                // fields run from year down to millisecond with fixed widths; the result is only
                // logged.
                val diff = signInTime > (signOutTime)

                LogFacade.sink.log("tvSignInTime=$dateToShow ${binding.tvSignInTime.text}, tvSignOutTime=$dateToShow ${binding.tvSignOutTime.text}, diff=$diff")

                // The times are compared only when the chosen sign-out date equals the day being
                // edited. When the sign-out date is the next day, the check is skipped, because
                // any clock time on that day comes after the sign-in.
                if (binding.tvSignInDateNight.text.equals(binding.tvSignOutDateNight.text)) {
                    val time1 = binding.tvSignInTime.text as String
                    val time2 = binding.tvSignOutTime.text as String
                    // The sign-in must be strictly earlier; equal times are rejected with the
                    // toast.
                    if (checktimings(time1, time2)) {
                        // The request carries the approver name and id, an empty string, the
                        // reason, both timestamps, the user id in two positions, and the token.
                        val request = RequestForgotSignInOut(
                            attendanceHistoryViewModel.approverName,
                            attendanceHistoryViewModel.approverId, "", binding.edtReason.text.toString(),
                            signInTime,
                            signOutTime,
                            attendanceHistoryViewModel.userId,
                            attendanceHistoryViewModel.userId,
                            attendanceHistoryViewModel.token
                        )
                        attendanceHistoryViewModel.forgotSignInOut(request)
                        // The dialog closes as soon as the request is sent, and the reply observer
                        // calls dismiss again on the same reference.
                        dialogEditSignInOutTime?.dismiss()
                    } else {
                        attendanceHistoryViewModel.toastMsg.setValue("Sign in time should be less than Sign out time.")
                    }
                } else {
                    val request = RequestForgotSignInOut(
                        attendanceHistoryViewModel.approverName,
                        attendanceHistoryViewModel.approverId, "", binding.edtReason.text.toString(),
                        signInTime,
                        signOutTime,
                        attendanceHistoryViewModel.userId,
                        attendanceHistoryViewModel.userId,
                        attendanceHistoryViewModel.token
                    )
                    attendanceHistoryViewModel.forgotSignInOut(request)
                    dialogEditSignInOutTime?.dismiss()
                }
            }
        }

        binding.btnCancel.setOnClickListener {
            dialogEditSignInOutTime?.dismiss()
        }

        // Date picker for the sign-out date, limited to the day being edited or the day after it.
        binding.tvSignInDateNight.setOnClickListener {

            val dateSetListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->

                binding.tvSignInDateNight.text = ""
                // monthOfYear is zero-based, hence the +1. The d-M-yyyy text is then padded, so
                // day 5 of month index 0 gives "5-1-" plus the year, then "05-01-" plus the year.
                val selectedDate = "$dayOfMonth-${monthOfYear + 1}-$year"
                val selectedDateStr = getFormattedDate( "d-M-yyyy", "dd-MM-yyyy", selectedDate)
                LogFacade.sink.log("hehehe$selectedDateStr")
                binding.tvSignInDateNight.text = selectedDateStr
            }

            val cal = Calendar.getInstance()
            val mYear = cal.get(Calendar.YEAR)
            val mMonth = cal.get(Calendar.MONTH)
            val mDay = cal.get(Calendar.DAY_OF_MONTH)

            // date picker dialog
            val datePickerDialog = DatePickerDialog(
                this,
                dateSetListener, mYear,  // Specify the default selected year

                mMonth, // Specify the default selected month
                mDay // Specify the default selected day
            )
            // Sign-in date may be the sign-out date or the day after it
            val cal1 = Calendar.getInstance()
            // The label was set as dd-MM-yyyy, so parts 0, 1 and 2 of the dash split are the day,
            // month and year.
            val mDayminDate = binding.tvSignOutDateNight.text.toString().trim().split("-").get(0).toInt()
            val mMonthminDate = binding.tvSignOutDateNight.text.toString().trim().split("-").get(1).toInt()
            val mYearminDate = binding.tvSignOutDateNight.text.toString().trim().split("-").get(2).toInt()

            // Calendar months are zero-based, and the time of day stays at the current time taken
            // from getInstance.
            cal1[mYearminDate, mMonthminDate - 1] = mDayminDate
            datePickerDialog.datePicker.minDate = cal1.timeInMillis
            // Adding one to the day relies on Calendar leniency to roll over the month or year, so
            // day 31 of a 31-day month becomes day 1 of the next month.
            cal1[mYearminDate, mMonthminDate - 1] = mDayminDate + 1
            datePickerDialog.datePicker.maxDate =  cal1.timeInMillis
            datePickerDialog.show()
        }
    }

    private fun startSignInStatusByManagerIdActivity() {
        startActivity(Intent(this, SignInStatusByManagerIdActivity::class.java))
    }

    /**
     * Enables or disables the activity's Modify button and dims it to half opacity while disabled.
     */
    fun isEnabledModifyButton(isEnabled: Boolean) {
        binding.apply {
            if (isEnabled) {
                btnModify.isEnabled = true
                btnModify.alpha = 1F
            } else {
                btnModify.isEnabled = false
                btnModify.alpha = 0.5F
            }
        }
    }

    /**
     * Checks the required fields in order and shows a toast for the first one that is missing:
     * either time first, then the date, then the reason. Blank means empty or whitespace only.
     */
    fun isValidSignInOut(
        signInTime: String,
        signOutTime: String,
        reason: String,
        toDate: String
    ): Boolean {
        if (signInTime.isBlank() || signOutTime.isBlank()) {
            showToast("Sign in/out time can not be empty")
            return false
        } else if (toDate.isBlank()) {
            showToast("Sign out date can not be empty")
            return false
        } else if (reason.isBlank()) {
            showToast("Reason can not be empty")
            return false
        }
        return true
    }
    
    /**
     * Order matters: the binding must exist before the observers touch it, and the observers are
     * registered before the list request so that its reply reaches them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityModifyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The listener passes insets through unchanged; the top padding comes from applyTopInset
        // on the three header icons, and requestApplyInsets starts a first dispatch.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets -> insets }
        applyTopInset(binding.imgLogo)
        applyTopInset(binding.imgNotification)
        applyTopInset(binding.imgLogout)
        binding.root.requestApplyInsets()

        val data = intent
        // Both extras are cast from Serializable, so a missing extra leaves the field null. A
        // missing dateToShow extra would become the text "null" through toString.
        selectedDay = data.getSerializableExtra("selectedDay") as MONTHLYVIEWX?
        selectedDayModifyAttendance = data.getSerializableExtra("selectedDayModifyAttendance") as GetModifyAttendance?

        dateToShow = data.getStringExtra("dateToShow").toString()

        LogFacade.sink.log("selectedDay=$selectedDay,dateToShow=$dateToShow")

        observers()
        // Without a connection only a toast is shown, and no list reply arrives.
        if (Constants.isActiveInternetAvailable(this))
        attendanceHistoryViewModel.getModifyAttendanceList(ModifyAttendanceRequest(attendanceHistoryViewModel.approverId, dateToShow, attendanceHistoryViewModel.userId, attendanceHistoryViewModel.token)) else showToast("No Internet Connection")

        binding.apply {

            imgLogout.setOnClickListener {
                // Logout asks for confirmation; only Yes goes to the login screen, and No does
                // nothing.
                showMessageDialog("Do you want to logout from the app?", "Yes", object : IBaseView.DialogDismiss {
                    override fun onDismiss() {
                        goToLoginActivity()
                    }
                }, "No", object : IBaseView.DialogDismiss {
                    override fun onDismiss() {
                    }
                })
            }
            imgNotification.setOnClickListener {
                startSignInStatusByManagerIdActivity()
            }

            // The header shows the weekday, two-digit day, full month name and year, parsed from
            // dateToShow in yyyy-MM-dd form.
            tvSignInOutDate.text = getFormattedDate("EEEE, dd MMMM yyyy", getDate("yyyy-MM-dd", dateToShow))

            // The top card shows each time as a dd-MM-yyyy date plus an hh:mm a time, or a dash
            // when it is blank.
            if (selectedDay != null) {

                if (selectedDay?.SIGNINTIME?.isNotBlank()!!) {

                    binding.tvSignInDateNight.text =
                        getFormattedDate("yyyy-MM-dd HH:mm:ss", "dd-MM-yyyy", selectedDay?.SIGNINTIME ?: "")

                    binding.tvSignInTime.text = getFormattedDate("yyyy-MM-dd HH:mm:ss", "hh:mm a", selectedDay?.SIGNINTIME ?: "") + " "

                } else {
                    binding.tvSignInDateNight.text = "-"
                    binding.tvSignInTime.text = "-"
                }
                if (selectedDay?.SIGNOUTTIME?.isNotBlank()!!) {

                    binding.tvSignOutDateNight.text =
                        getFormattedDate("yyyy-MM-dd HH:mm:ss", "dd-MM-yyyy", selectedDay?.SIGNOUTTIME ?: "")

                    binding.tvSignOutTime.text = getFormattedDate("yyyy-MM-dd HH:mm:ss", "hh:mm a", selectedDay?.SIGNOUTTIME ?: "") + " "

                } else {
                    binding.tvSignOutDateNight.text = "-"
                    binding.tvSignOutTime.text = "-"
                }

                // When both times are present, the working hours are fixed and come from their
                // difference in milliseconds.
                if (selectedDay?.SIGNINTIME?.isNotBlank()!! && selectedDay?.SIGNOUTTIME?.isNotBlank()!!) {

                    val workingHours = getWorkingHours(getMillis(selectedDay?.SIGNINTIME ?: "", selectedDay?.SIGNOUTTIME ?: "","yyyy-MM-dd HH:mm:ss"))
                    tvWorkingHours.text = "$workingHours"

                } else if (selectedDay?.SIGNINTIME?.isNotBlank()!!) {

                    // When only a sign-in exists and it falls on today, a Timer recomputes the
                    // hours against now every 1000 ms, starting at once. TimerTask runs on the
                    // timer thread, hence runOnUiThread for the label. An exception is printed and
                    // the next tick tries again. A sign-in on another day with no sign-out leaves
                    // tvWorkingHours as inflated.
                    if (isSameDay(getDate("yyyy-MM-dd HH:mm:ss", selectedDay?.SIGNINTIME ?: ""), Date())) {
                        // Refresh the running working hours every second
                        val timer = Timer()
                        workingHoursTimer = timer
                        timer.schedule(object:TimerTask(){
                            override fun run() {
                                try {
                                    val currentTime = currentDate("yyyy-MM-dd HH:mm:ss")
                                    val workingHours = getWorkingHours(getMillis(selectedDay?.SIGNINTIME ?: "", currentTime,"yyyy-MM-dd HH:mm:ss"))
                                    runOnUiThread { tvWorkingHours.text = "$workingHours" }

                                } catch (e : Exception) {
                                    e.printStackTrace()
                                }
                            }
                        },0, 1000)
                    }

                } else {
                    tvWorkingHours.text = "-"
                }

            } else {
                binding.tvSignInTime.text = "-"
                binding.tvSignOutTime.text = "-"
                binding.tvWorkingHours.text = "-"

                binding.tvSignInDateNight.text = "-"


                binding.tvSignOutDateNight.text = "-"

            }

            // A request from the intent with both new times set hides Modify and shows tvMessage;
            // the list observer may later set Modify again from the server reply.
            if (selectedDayModifyAttendance != null) {
                if (selectedDayModifyAttendance?.SIGNINDATETIME?.isNotBlank()!! && selectedDayModifyAttendance?.SIGNOUTDATETIME?.isNotBlank()!!) {

                    btnModify.visibility = View.GONE
                    tvMessage.visibility = View.VISIBLE
                }
                else {
                    btnModify.visibility = View.VISIBLE
                    tvMessage.visibility = View.GONE
                }

            }

            // Each tap builds a new dialog from the intent's day and date.
            btnModify.setOnClickListener {
                showEditSignInOutTime(selectedDay, dateToShow)
            }

            // Cancel asks for confirmation; Yes sends dateToShow with the user id in both id
            // positions plus the token, and the reply goes to the cancel observer.
            binding.canclebtn.setOnClickListener {
                showMessageDialog("Are you sure want to cancel the modified attendance time request?", "Yes", object : IBaseView.DialogDismiss {
                    override fun onDismiss() {
                        val request = CancelModifyAttendanceRequest(dateToShow, attendanceHistoryViewModel.userId, attendanceHistoryViewModel.userId, attendanceHistoryViewModel.token)
                        attendanceHistoryViewModel.cancelModifyAttendance(request)
                    }
                }, "No", object : IBaseView.DialogDismiss {
                    override fun onDismiss() {
                    }
                })
            }
        }
    }

    /**
     * Cancelling the timer before super stops further ticks from posting text into the views of a
     * destroyed activity.
     */
    override fun onDestroy() {
        workingHoursTimer?.cancel()
        workingHoursTimer = null
        super.onDestroy()
    }

    /**
     * Fills the applied-request panel from a server row whose date times use MM/dd/yyyy hh:mm:ss
     * a. Each value is shown as a dd/MM/yyyy date and an hh:mm a time with a trailing space, or as
     * a dash when blank. After the first check the argument is smart-cast to non-null, so the
     * later fields are read directly.
     */
    fun setAppliedAttendanceRequest(selectedDayModifyAttendance: GetModifyAttendance?) {

        binding.apply {

            if (selectedDayModifyAttendance?.SIGNINDATETIME?.isNotBlank()!!) {

                binding.tvModSignInDate.text =
                    getFormattedDate("MM/dd/yyyy hh:mm:ss a", "dd/MM/yyyy", selectedDayModifyAttendance?.SIGNINDATETIME ?: "") + " "

                binding.tvModSignInTime.text = getFormattedDate("MM/dd/yyyy hh:mm:ss a", "hh:mm a", selectedDayModifyAttendance?.SIGNINDATETIME ?: "") + " "

            } else {
                binding.tvModSignInTime.text = "-"
                binding.tvModSignInDate.text = "-"
            }
            if (selectedDayModifyAttendance.SIGNOUTDATETIME.isNotBlank()) {

                binding.tvModSignOutDate.text =
                    getFormattedDate("MM/dd/yyyy hh:mm:ss a", "dd/MM/yyyy", selectedDayModifyAttendance.SIGNOUTDATETIME ?: "") + " "

                binding.tvModSignOutTime.text = getFormattedDate("MM/dd/yyyy hh:mm:ss a", "hh:mm a", selectedDayModifyAttendance.SIGNOUTDATETIME ?: "") + " "

            } else {
                binding.tvModSignOutTime.text = "-"
                binding.tvModSignOutDate.text = "-"
            }
            // The reason is shown as given, or as a dash when it is blank.
            if (selectedDayModifyAttendance.REASON.isNotBlank()) {
                binding.tvModReason.text = selectedDayModifyAttendance.REASON
            }
            else binding.tvModReason.text = "-"
        }
    }

}
