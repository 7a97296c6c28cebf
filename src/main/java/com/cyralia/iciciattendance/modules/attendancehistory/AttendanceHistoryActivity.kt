/*
 * Shows one user's attendance for a chosen month as a decorated calendar, backed by a list of
 * daily records. On creation the calendar's bounds are set and the month it shows is recorded,
 * then the current year's holidays are fetched. A successful holiday response stores the holidays
 * and only then requests attendance, so decorators always have both lists. Swiping the calendar to
 * another month, or pressing the view button with both spinners chosen, sends a new attendance
 * request. mSelectedMonth and mSelectedYear are written by setup, the spinners and month changes,
 * and are read whenever a request is built.
 */
package com.cyralia.iciciattendance.modules.attendancehistory

import timber.log.Timber
import android.app.ProgressDialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.cyralia.iciciattendance.R
import com.cyralia.iciciattendance.data.remote.NetworkResult
import com.cyralia.iciciattendance.databinding.ActivityAttendanceHistoryBinding
import com.cyralia.iciciattendance.modules.base.BaseActivity
import com.cyralia.iciciattendance.modules.base.RvItemClickListener
import com.cyralia.iciciattendance.modules.holiday.GetHolidayRequest
import com.cyralia.iciciattendance.modules.holiday.Holiday
import com.cyralia.iciciattendance.modules.holiday.HolidayDetails
import com.cyralia.iciciattendance.modules.holiday.HolidayViewModel
import com.cyralia.iciciattendance.util.Constants
import com.cyralia.iciciattendance.util.DateTimeUtils
import com.cyralia.iciciattendance.util.localDate
import com.cyralia.iciciattendance.util.toCalendarDay
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import java.util.Calendar

/**
 * Hilt supplies both view models, and the activity receives the calendar's month-change callbacks
 * itself through OnMonthChangedListener.
 */
@AndroidEntryPoint
class AttendanceHistoryActivity : Hilt_AttendanceHistoryActivity(), OnMonthChangedListener {
    /**
     * Assigned in onCreate before anything else touches a view, so every other member may use it
     * freely.
     */
    private lateinit var binding: ActivityAttendanceHistoryBinding
    /**
     * Activity-scoped view models survive configuration changes, so their LiveData redelivers its
     * last value to the new observers.
     */
    private val attendanceHistoryViewModel: AttendanceHistoryViewModel by viewModels()
    private val holidayViewModel: HolidayViewModel by viewModels()

    private lateinit var yearSpinnerAdapter: YearSpinnerAdapter
    private lateinit var monthSpinnerAdapter: MonthSpinnerAdapter

    private var progressDialog: ProgressDialog? = null
    /**
     * Cleared and refilled in place on every successful response; each new adapter and decorator
     * set is built from this same instance.
     */
    private var monthlyViewList = ArrayList<MonthlyView>()
    /**
     * Two-digit month, "01" to "12", paired with mSelectedYear as text; both go straight into
     * every AttendanceHistoryRequest.
     */
    private var mSelectedMonth = ""
    private var mSelectedYear = ""
    /**
     * Holidays of the current year, filled before the first attendance request so AbsentDecorator
     * and HolidayDecorator see them.
     */
    private var mHolidays = ArrayList<HolidayDetails>()

    /**
     * Index 0 is a prompt, so spinner position n is month n and can be formatted directly as the
     * month number.
     */
    private val months = arrayListOf("Select Month",
        "January",
        "February",
        "March",
        "April",
        "May",
        "June",
        "July",
        "August",
        "September",
        "October",
        "November",
        "December"
    )

    /**
     * Filled by setSpinners with the prompt first, then five years in ascending order ending with
     * the current year.
     */
    private var years = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAttendanceHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("heeeeee")
        observers()
        setAttendanceHistoryCalendar()

        // Without a connection no holiday request is made, so no attendance loads until a month
        // change or the view button.
        if (Constants.isActiveInternetAvailable(this)) {
            holidayViewModel.getHolidays(GetHolidayRequest(date = DateTimeUtils.currentDate("yyyy"),
                    state = holidayViewModel.stateName,
                    userId = holidayViewModel.userId,
                    token = holidayViewModel.token))
        } else {
            showToast("No Internet Connection")
        }

        binding.spinnerMonth.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                // Position 0 is the prompt; choosing it keeps the previously stored month.
                if (position > 0) {
                    // Position 3 gives "03", March.
                    mSelectedMonth = String.format("%02d", position)
                }
            }
            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }
        }

        binding.spinnerYear.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                // Stores the label text, so the prompt position stores "Select Year"; the button
                // check on the position rejects that case before any request.
                mSelectedYear = parentView?.getItemAtPosition(position).toString()
            }
            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }
        }

        binding.btnView.setOnClickListener {
            // Validation uses the spinner positions rather than the stored strings, because the
            // strings keep stale values when the prompt is chosen.
            if (binding.spinnerMonth.selectedItemPosition <= 0) {
                attendanceHistoryViewModel.toastMsg.value = "Please select month"
                return@setOnClickListener
            }
            if (binding.spinnerYear.selectedItemPosition <= 0) {
                attendanceHistoryViewModel.toastMsg.value = "Please select year"
                return@setOnClickListener
            }

            // userId fills both the second and fourth constructor arguments.
            val request = AttendanceHistoryRequest(mSelectedMonth,
                attendanceHistoryViewModel.userId,
                mSelectedYear,
                attendanceHistoryViewModel.userId,
                attendanceHistoryViewModel.token)
            attendanceHistoryViewModel.getMonthlyAttendance(request)
        }
    }

    /**
     * Returns the first position whose label matches case-insensitively, or 0, the prompt
     * position, when nothing matches; setSpinners uses it to preselect the current year, which
     * sits at position 5.
     */
    private fun getIndex(spinner: Spinner, myString: String): Int {

         val count = spinner.count
         for (i in 0 until count) {
             if (spinner.getItemAtPosition(i).toString().equals(myString, ignoreCase = true)) {
                 return i
             }
         }
         return 0
     }

    /**
     * The calendar is hidden while loading and is shown again by invalidAttendanceHistoryCalendar
     * once any parsed response arrives.
     */
    override fun onMonthChanged(widget: MaterialCalendarView, date: CalendarDay?) {
        binding.calendarView.visibility = View.GONE
        binding.groupRvAttendanceHistory.visibility = View.GONE
        // A null date turns both fields into the text "null"; otherwise the calendar's month
        // becomes two digits, such as 9 to "09".
        mSelectedMonth = String.format("%02d", date?.localDate?.monthValue)
        mSelectedYear = date?.year.toString()
        val request = AttendanceHistoryRequest(mSelectedMonth,
            attendanceHistoryViewModel.userId,
            mSelectedYear,
            attendanceHistoryViewModel.userId,
            attendanceHistoryViewModel.token)
        attendanceHistoryViewModel.getMonthlyAttendanceWithContinueLoader(request)
    }

    /**
     * Rebuilds the decorators from the current records and holidays, forces a redraw, shows the
     * calendar and clears the progress flag.
     */
    private fun invalidAttendanceHistoryCalendar() {
        setDeco()
        binding.calendarView.invalidateDecorators()
        binding.calendarView.visibility = View.VISIBLE
        binding.groupRvAttendanceHistory.visibility = View.GONE
        // Setting false makes the showProgress observer dismiss the dialog.
        attendanceHistoryViewModel.showProgress.value = false
    }

    /**
     * Observers are tied to this activity's lifecycle, so callbacks stop once it is destroyed.
     */
    private fun observers() {
        attendanceHistoryViewModel.showProgress.observe(this) {
            if (it == true) {
                showProgressDialog()
            } else {
                dismissProgressDialog()
            }
        }

        attendanceHistoryViewModel.toastMsg.observe(this){
            // A null message falls back to the generic retry text.
            showToast(it ?: "Something went wrong.Please try again.")
        }

        // The response is raw JSON text; its fields are read through AttendanceHistoryResponse
        // after the "MSG" check.
        attendanceHistoryViewModel.attendanceHistoryResponse.observe(this) {
            it?.let {
                // A response without "MSG" shows a generic error toast.
                if (it.contains("MSG")) {
                    val r = Gson().fromJson(it, AttendanceHistoryResponse::class.java)
                    when {
                        // The status is compared case-insensitively, and an empty month still
                        // clears the list so the previous month's marks disappear.
                        r.msg.equals("SUCCESS", true) -> {
                            if (r.monthlyView.isNotEmpty()) {
                                if (monthlyViewList.isNotEmpty()) monthlyViewList.clear()
                                monthlyViewList.addAll(r.monthlyView.toMutableList())
                                setRvAttendanceHistory()
                                invalidAttendanceHistoryCalendar()
                            } else if (r.monthlyView.isEmpty()) {
                                monthlyViewList.clear()
                                setRvAttendanceHistory()
                                invalidAttendanceHistoryCalendar()
                            }
                        }
                        // A rejected token ends the session and returns to login instead of
                        // redrawing.
                        r.desc.equals("Invalid Token", true) -> {
                            attendanceHistoryViewModel.toastMsg.value = "Session Expired"
                            goToLoginActivity()
                        }
                        else -> {
                            // Any other failure shows the server's description; the records list
                            // keeps its earlier entries, so the redrawn calendar marks them again.
                            attendanceHistoryViewModel.toastMsg.value = r.desc
                            invalidAttendanceHistoryCalendar()
                        }
                    }
                } else {
                    attendanceHistoryViewModel.toastMsg.value = "Something went wrong.Please try again."
                    invalidAttendanceHistoryCalendar()
                }
            } ?: kotlin.run {
                //API returned null or some issue, try again
                attendanceHistoryViewModel.toastMsg.value = "Something went wrong.Please try again."
            }
        }

        // The holiday result arrives wrapped as Loading, Success or Error.
        holidayViewModel.holidaysResponseMutableLiveData.observe(this){
            it?.let { networkResult ->
                when (networkResult) {
                    is NetworkResult.Loading -> {
                        // progress bar is visible
                    }
                    is NetworkResult.Success -> {
                        // A redelivered result has an already read body, so the stored text is used.
                        val r = networkResult.data?.string()?.takeIf { it.isNotEmpty() }
                            ?: holidayViewModel.holidaysResponse.value
                        holidayViewModel.holidaysResponse.value = r
                        if (r?.contains("MSG")!!) {
                            val jsonObject = JSONObject(r)
                            when {
                                jsonObject.getString("MSG").equals("SUCCESS", true) -> {
                                    val holiday = Gson().fromJson(r, Holiday::class.java)
                                    mHolidays.clear()
                                    // When the response lists no holidays, mHolidays stays empty
                                    // after the clear.
                                    if (!holiday?.HOLIDAYDETAILS?.isEmpty()!!) {
                                        mHolidays.addAll(holiday.HOLIDAYDETAILS!!)
                                    }
                                    // Attendance is requested only once the holiday list is
                                    // stored. AbsentDecorator therefore always receives the
                                    // holidays.
                                    val request = AttendanceHistoryRequest(mSelectedMonth,
                                        attendanceHistoryViewModel.userId,
                                        mSelectedYear,
                                        attendanceHistoryViewModel.userId,
                                        attendanceHistoryViewModel.token)
                                    // Uses the month and year recorded by
                                    // setAttendanceHistoryCalendar, or by any later spinner or
                                    // month change.
                                    attendanceHistoryViewModel.getMonthlyAttendanceWithContinueLoader(request)
                                }
                                // Same session handling as the attendance observer: a rejected
                                // token returns to login.
                                jsonObject.getString("DESC").equals("Invalid Token", true) -> {
                                    holidayViewModel.toastMsg.value = "Session Expired"
                                    goToLoginActivity()
                                }
                                else -> holidayViewModel.toastMsg.value = jsonObject.getString("DESC")
                            }
                        } else {
                            //API returned null or some issue, try again
                            holidayViewModel.toastMsg.value = "Something went wrong.Please try again."
                            // A body without "MSG" closes the screen as well as showing the toast.
                            finish()
                        }
                    }
                    is NetworkResult.Error -> {
                        holidayViewModel.toastMsg.value = "Something went wrong.Please try again."
                        // A network failure for holidays also closes the screen, since attendance
                        // is never requested without them.
                        finish()
                    }
                }
            }
        }
        
    }

    /**
     * Tile sizes follow the screen: 1080 by 2400 pixels gives tiles 1080 / 8 = 135 wide and 2400 ×
     * 0.7 / 7 = 240 high.
     */
    private fun setAttendanceHistoryCalendar() {
        val displayMetrics = DisplayMetrics()
        windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val displayWidth = displayMetrics.widthPixels
        val displayHeight = displayMetrics.heightPixels
        val tileWidth = displayWidth / 8
        val tileHeight = (displayHeight * 0.7f / 7).toInt()

        binding.calendarView.tileWidth = tileWidth
        binding.calendarView.tileHeight = tileHeight

        val calendar = binding.calendarView.state().edit()
        // The minimum and maximum come from DateTimeUtils, converted to CalendarDay; the calendar
        // will not navigate outside this range.
        calendar.setMinimumDate(DateTimeUtils.getFirstDayOfLastFiveYear().toCalendarDay()).setMaximumDate(DateTimeUtils.getLastDayOfMonth().toCalendarDay()).commit()

        // Every month swipe now calls onMonthChanged, which sends the next attendance request.
        binding.calendarView.setOnMonthChangedListener(this)
        binding.calendarView.invalidateDecorators()

        // Start with the month the calendar currently shows
        val currentMonthValue = binding.calendarView.currentDate
        // A calendar showing July gives "07".
        mSelectedMonth = String.format("%02d", currentMonthValue?.localDate?.monthValue)
        mSelectedYear = currentMonthValue?.year.toString()
    }

    /**
     * Each call builds a new adapter and layout manager over monthlyViewList, replacing the
     * previous ones.
     */
    private fun setRvAttendanceHistory() {
        val adapter = RvAttendanceHistoryAdapter(this, monthlyViewList)
        binding.rvAttendanceHistory.adapter = adapter

        val linearLayoutManagerLinear = LinearLayoutManager(this)
        linearLayoutManagerLinear.orientation = RecyclerView.VERTICAL
        binding.rvAttendanceHistory.layoutManager = linearLayoutManagerLinear
        // Lets RecyclerView skip remeasuring itself when the adapter's contents change.
        binding.rvAttendanceHistory.setHasFixedSize(true)

        adapter.setItemClickListener(object : RvItemClickListener<MonthlyView> {
            override fun onItemClickListener(item: MonthlyView, position: Int) {

            }

        })
    }

    fun setDeco() {
        // Removing first keeps repeated calls from stacking duplicate decorators.
        binding.calendarView.removeDecorators()
        // AbsentDecorator takes both the records and the holidays, so it needs both lists filled
        // before it runs.
        binding.calendarView.addDecorators(
            PresentDecorator(this, monthlyViewList),
            HighlightWeekendsDecorator(this),
            FutureDateDecorator(this),
            HolidayDecorator(this, mHolidays),
                AbsentDecorator(this, monthlyViewList, mHolidays))
    }

    private fun setSpinners() {
        // Calendar.MONTH starts at 0, so January gives 0 and selection position 1, which skips the
        // prompt.
        val currentMonth = Calendar.getInstance().get(Calendar.MONTH)
        if (months.isNotEmpty()) {
            monthSpinnerAdapter = MonthSpinnerAdapter(this, R.layout.item_custom_spinner_dropdown, months)
            binding.spinnerMonth.adapter = monthSpinnerAdapter
            binding.spinnerMonth.setSelection(currentMonth + 1)
        }

        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val yearsList = IntArray(5)

        //years list
        years.clear()
        years.add("Select Year")
        // With current year Y the loop adds Y-4, Y-3, Y-2, Y-1, Y in that order, at positions 1 to
        // 5.
        for (i in 5 downTo 1) {
            yearsList[5 - i] = currentYear - (i - 1)
            years.add((currentYear - (i - 1)).toString())
        }

        if (years.isNotEmpty()) {
            yearSpinnerAdapter = YearSpinnerAdapter(this, R.layout.item_custom_spinner_dropdown, years)
            binding.spinnerYear.adapter = yearSpinnerAdapter
            binding.spinnerYear.setSelection(getIndex(binding.spinnerYear, currentYear.toString()))

        }

        val selectedMonth = binding.spinnerMonth.selectedItemPosition
        val selectedYear = binding.spinnerYear.selectedItemPosition
        // The month position equals the month number, so position 11 gives "11".
        mSelectedMonth = String.format("%02d", selectedMonth)
        mSelectedYear = years[selectedYear]

        // A request goes out only when neither spinner rests on its prompt.
        if (selectedMonth > 0 && selectedYear > 0) {
            val request = AttendanceHistoryRequest(mSelectedMonth,
                attendanceHistoryViewModel.userId,
                mSelectedYear,
                attendanceHistoryViewModel.userId,
                attendanceHistoryViewModel.token)
            attendanceHistoryViewModel.getMonthlyAttendance(request)
        }
    }

    /**
     * Each call creates a new dialog and drops the reference to any earlier one; being cancelable,
     * it can be dismissed by the user.
     */
    fun showLoader() {
        progressDialog = ProgressDialog(this)
        progressDialog?.setTitle("Loading")
        progressDialog?.setMessage("Wait while loading...")
        progressDialog?.setCancelable(true)
        progressDialog?.show()
    }

    fun dismissLoader() {
        // Posting to the UI thread lets dismissLoader be called from any thread.
        runOnUiThread {
            progressDialog?.dismiss()
        }
    }
}
