/*
 * Shows one year's holidays for the user's state on two calendar widgets and in a list, and loads
 * them from the server when the activity is created if a connection is available. The reply comes
 * back through the holiday view model's live data. The observer stores the raw JSON, parses it
 * into mHolidays, and only then builds the list adapter and marks the calendars. Month changes on
 * either calendar filter mHolidays again. Both calendars are held to the current year, so
 * navigating past it snaps back to January.
 */
package com.cyralia.iciciattendance.modules.holiday

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.sundeepk.compactcalendarview.CompactCalendarView
import com.google.gson.Gson
import com.cyralia.iciciattendance.R
import com.cyralia.iciciattendance.data.remote.NetworkResult
import com.cyralia.iciciattendance.databinding.ActivityHolidayBinding
import com.cyralia.iciciattendance.modules.base.BaseActivity
import com.cyralia.iciciattendance.modules.base.IBaseView
import com.cyralia.iciciattendance.modules.base.RvItemClickListener
import com.cyralia.iciciattendance.modules.custom.calendar.RobotoCalendarView
import com.cyralia.iciciattendance.modules.login.LoginViewModel
import com.cyralia.iciciattendance.modules.signstatus.SignInStatusByManagerIdActivity
import com.cyralia.iciciattendance.util.Constants
import com.cyralia.iciciattendance.util.DateTimeUtils
import dagger.hilt.android.AndroidEntryPoint
import com.cyralia.iciciattendance.util.AppLogger as LogFacade
import okhttp3.ResponseBody
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Implements the roboto calendar listener, so day clicks and arrow clicks on that widget arrive in
 * the override methods below.
 */
@AndroidEntryPoint
class HolidayActivity : Hilt_HolidayActivity(), RobotoCalendarView.RobotoCalendarListener {

	private lateinit var binding: ActivityHolidayBinding
	private val holidayViewModel by viewModels<HolidayViewModel>()
	private val loginViewModel by viewModels<LoginViewModel>()
	lateinit var holidayRvAdapter: HolidayRvAdapter
	var today: Date? = null
	private var mSelectedYear: Int = -1
	private var mSelectedMonth: Int = -1
	/**
	 * Holds the last successful holiday list. The month filter, the day markers on the roboto
	 * calendar and the selected-day colour all read from it.
	 */
	private val mHolidays = ArrayList<HolidayDetails>()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityHolidayBinding.inflate(layoutInflater)
		setContentView(binding.root)
		observers()
		// Always asks for the current year's holidays, formatted as "yyyy", using the state, user
		// id and token held by the view model.
		if (Constants.isActiveInternetAvailable(this)) {
			val request = GetHolidayRequest(
				DateTimeUtils.currentDate("yyyy"),
				holidayViewModel.stateName,
				holidayViewModel.userId,
				holidayViewModel.token
			)
			holidayViewModel.getHolidays(request)
		} else
			showToast("No Internet Connection")

		binding.imgLogout.setOnClickListener {
			showMessageDialog(
				"Do you want to logout from the app?", "Yes",
				positiveListener = object : IBaseView.DialogDismiss {
					override fun onDismiss() {
						goToLoginActivity()
					}
				},
				"No",
				negativeListener = object : IBaseView.DialogDismiss {
					override fun onDismiss() {
					}
				}
			)
		}

		binding.imgNotification.setOnClickListener {
			startSignInStatusByManagerIdActivity()
		}

		// Each arrow shows the compact calendar and scrolls it by one month, which then triggers
		// onMonthScroll below.
		binding.imgNext.setOnClickListener {
			binding.compactcalendarView.visibility = View.VISIBLE
			binding.compactcalendarView.scrollRight()
		}

		binding.imgPrev.setOnClickListener {
			binding.compactcalendarView.visibility = View.VISIBLE
			binding.compactcalendarView.scrollLeft()
		}

		binding.compactcalendarView.setListener(object : CompactCalendarView.CompactCalendarViewListener {
			override fun onDayClick(dateClicked: Date?) {
				setSelectedBackground(dateClicked)
			}

			// Date.year counts years since 1900, so the comparison works for any month of the
			// current year. For example, scrolling from December to the next January gives a
			// different year, so the calendar is reset to the first day of the current year.
			override fun onMonthScroll(firstDayOfNewMonth: Date?) {
				val currentMonth = Date().month
				val currentYear = Date().year
				val newMonth = firstDayOfNewMonth?.month
				val newYear = firstDayOfNewMonth?.year
				if (newYear != null && newYear == currentYear) {
					val dateFormatForMonth = SimpleDateFormat("MMMM yyyy", Locale.US)
					val month = dateFormatForMonth.format(firstDayOfNewMonth!!)
					binding.tvCurrentMonth.text = month
					updateHolidayList(firstDayOfNewMonth)
				} else {
					// Scrolling into another year jumps back to the start of the current year
					val firstDayOfYear = DateTimeUtils.getFirstDayOfYear()
					binding.compactcalendarView.setCurrentDate(firstDayOfYear)
					binding.compactcalendarView.invalidate()
					val dateFormatForMonth = SimpleDateFormat("MMMM yyyy", Locale.US)
					val month = dateFormatForMonth.format(firstDayOfYear)
					binding.tvCurrentMonth.text = month
					updateHolidayList(firstDayOfYear)
				}
			}
		})

		binding.compactcalendarView.setUseThreeLetterAbbreviation(true)
		binding.robotCalendarView.setRobotoCalendarListener(this)
		binding.robotCalendarView.setShortWeekDays(false)
		binding.robotCalendarView.showDateTitle(true);
		binding.robotCalendarView.date = Date()
	}

	fun updateHolidayList(firstDayOfNewMonth: Date?) {
		// The adapter is created only after a successful response, so month changes before that
		// point leave the list empty.
		if (!::holidayRvAdapter.isInitialized) return
		holidayRvAdapter.holidays.clear()
		// The adapter list is cleared first, so any date outside the current year leaves the list
		// empty.
		if (firstDayOfNewMonth!!.year == Date().year)
			holidayRvAdapter.holidays.addAll(getCurrentMonthHolidays(firstDayOfNewMonth))
		holidayRvAdapter.notifyDataSetChanged()
	}

	/**
	 * Validation required for preventing user from picking another year calendar data...
	 */
	fun checkForOtherYear(firstDayOfNewMonth: Date) {
		val currentMonth = Date().month
		val currentYear = Date().year
		val newMonth = firstDayOfNewMonth.month
		val newYear = firstDayOfNewMonth.year
		// This path resets the roboto calendar with setDate, while onMonthScroll resets the
		// compact calendar.
		if (newYear != currentYear) {
			val firstDayOfYear = DateTimeUtils.getFirstDayOfYear()
			binding.robotCalendarView.setDate(firstDayOfYear)
			updateHolidayList(firstDayOfYear)
		} else {
			updateHolidayList(firstDayOfNewMonth)
		}
	}

	/**
	 * Called after every load and after every roboto month change, so holiday backgrounds are
	 * drawn again for the month that is now shown.
	 */
	fun invalidateCalendar() {
		addHolidays()
		addEvents()
	}

	private fun startSignInStatusByManagerIdActivity() {
		val intent = Intent(this, SignInStatusByManagerIdActivity::class.java)
		startActivity(intent)
	}

	private fun observers() {
		holidayViewModel.showProgress.observe(this) {
			if (it == true) showProgressDialog()
			else dismissProgressDialog()
		}

		holidayViewModel.toastMsg.observe(this) {
			// A null message, such as a missing DESC, shows the generic error.
			it.let { showToast(it ?: "Something went wrong.Please try again.") }
		}

		// Only Success is handled. Error and Loading results cause no change in the UI.
		holidayViewModel.holidaysResponseMutableLiveData.observe(this) { networkResult ->
			when (networkResult) {
				is NetworkResult.Error -> {
				}
				is NetworkResult.Success -> {
					val response: ResponseBody? = networkResult.data
					// A redelivered result has an already read body, so the stored text is used.
					val responseData = response?.string()?.takeIf { it.isNotEmpty() }
						?: holidayViewModel.holidaysResponse.value
					holidayViewModel.holidaysResponse.setValue(responseData)
					// The reply is parsed as JSON only when the text contains "MSG". Any other
					// text, including an empty reply, gives the generic toast.
					if (responseData!!.contains("MSG")) {
						val obj = JSONObject(responseData!!)
						if (obj.getString("MSG").equals("SUCCESS", true)) {
							// The raw text is kept on the view model, where isHolidayDataAvailable
							// parses it again.
							holidayViewModel.holiday = responseData
							setHolidayData(responseData)
						} else {
							if (obj.getString("DESC").equals("Invalid Token", true)) {
								holidayViewModel.toastMsg.setValue("Session Expired")
								goToLoginActivity()
							} else holidayViewModel.toastMsg.setValue(obj.getString("DESC"))
						}
					} else {
						holidayViewModel.toastMsg.setValue("Something went wrong.Please try again.")
					}
				}
				is NetworkResult.Loading -> {}
			}
		}
	}


	private fun setHolidaysRv() {
		holidayRvAdapter = HolidayRvAdapter(this)
		binding.rvHolidays.adapter = holidayRvAdapter
		val layoutManagerForListings = LinearLayoutManager(this)
		layoutManagerForListings.orientation = LinearLayoutManager.VERTICAL
		binding.rvHolidays.layoutManager = layoutManagerForListings
		// The click listener does nothing, so tapping a holiday row has no effect.
		binding.rvHolidays.setHasFixedSize(true)
		holidayRvAdapter.setItemClickListener(object
			: RvItemClickListener<HolidayDetails> {
			override fun onItemClickListener(item: HolidayDetails, position: Int) {

			}
		})
		// Fills the new adapter with the holidays of today's month.
		updateHolidayList(Date())
	}

	fun setHolidayData(responseData: String) {
		val holidays = Gson().fromJson(responseData, Holiday::class.java)
		// A reply with an empty HOLIDAYDETAILS list changes nothing, so the earlier holidays,
		// adapter and markers stay as they were.
		if (!holidays?.HOLIDAYDETAILS?.isEmpty()!!) {
			mHolidays.clear()
			mHolidays.addAll(holidays?.HOLIDAYDETAILS!!)
			// mHolidays must be filled before this call, because setHolidaysRv ends by filtering it
			// for the current month. The adapter only exists after this call, so updateHolidayList
			// does nothing if it runs first, for example from a month scroll before a successful
			// response.
			setHolidaysRv()
			setCalendarView()
			invalidateCalendar()
		}
	}

	fun setCalendarView() {
		val cal: Calendar = Calendar.getInstance()
		val dateFormatForMonth = SimpleDateFormat("MMMM yyyy", Locale.US)
		val month: String = dateFormatForMonth.format(cal.time)
		binding.tvCurrentMonth.text = month
	}


	/**
	 * Matches on the month only. The year check is done by the caller, updateHolidayList. For
	 * example, a holiday dated "03/14/2025 12:00:00 AM" is included whenever firstDayOfNewMonth
	 * falls in March, because Date.month is 0-based and both dates give 2.
	 */
	fun getCurrentMonthHolidays(firstDayOfNewMonth: Date?): ArrayList<HolidayDetails> {
		val newMonth = firstDayOfNewMonth?.month
		val currentMonthHolidays = ArrayList<HolidayDetails>()
		currentMonthHolidays.clear()
		mHolidays.forEach() {
			val date = it?.DATE ?: ""
			// Holiday dates use the server format MM/dd/yyyy with a 12-hour time and AM/PM. An
			// empty DATE is passed on to the parser as "".
			val holidayDate = DateTimeUtils.getDate("MM/dd/yyyy hh:mm:ss aa", date)
			val month = holidayDate?.month
			val year = holidayDate.year
			if (newMonth != null && newMonth == month) {
				currentMonthHolidays.add(it!!)
			}
		}
		return currentMonthHolidays
	}

	/**
	 * Marks every holiday in mHolidays, not just those in the month on screen, and leaves it to
	 * the widget to show the ones that fall in view.
	 */
	fun addHolidays() {
		mHolidays.forEach() {
			val date = it?.DATE ?: ""
			val holidayDate = DateTimeUtils.getDate("MM/dd/yyyy hh:mm:ss aa", date)
			binding.robotCalendarView.setDayBackGround(holidayDate)
		}
	}

	fun addEvents() {
	}

	/**
	 * Today is rebuilt from a "dd-MM-yyyy" string, which gives midnight. Any click on or before
	 * today's midnight shows the toast, so a click on today does too when the widget passes
	 * midnight.
	 */
	override fun onDayClick(date: Date?) {
		val todayDate =
			DateTimeUtils.getDate("dd-MM-yyyy", DateTimeUtils.currentDate("dd-MM-yyyy"))
		if (todayDate.time.toDuration(DurationUnit.MILLISECONDS) >= date!!.time.toDuration(DurationUnit.MILLISECONDS)) {
			showToast("Reminders/Notes can not be added for previous days.")
		}
	}

	override fun onDayLongClick(date: Date) {
		// Uses a strict comparison, so a long click on today at midnight shows no toast, while
		// onDayClick shows it for the same date.
		if (DateTimeUtils.getDate("dd-MM-yyyy", DateTimeUtils.currentDate("dd-MM-yyyy"))?.time!! > date.time) {
			showToast("Reminders/Notes can not be added for previous days.")
		}
	}

	/**
	 * Both arrows go through the same path: a year check, then the list update, then redrawing the
	 * markers.
	 */
	override fun onRightButtonClick(date: Date) {
		checkForOtherYear(date)
		invalidateCalendar()
	}

	override fun onLeftButtonClick(date: Date) {
		checkForOtherYear(date)
		invalidateCalendar()
	}

	/**
	 * The selected day turns orange when it is a holiday and white otherwise. The loop stops at
	 * the first match.
	 */
	fun setSelectedBackground(dateClicked: Date?) {
		var selected = false
		for (it in mHolidays) {
			val date = it?.DATE ?: ""
			val holidayDate = DateTimeUtils.getDate("MM/dd/yyyy hh:mm:ss aa", date)
			if (DateTimeUtils.isSameDay(dateClicked, holidayDate)) {
				binding.compactcalendarView.setCurrentSelectedDayBackgroundColor(
					ContextCompat.getColor(
						this,
						R.color.orange_pizazz
					)
				)
				selected = true
				break
			}
		}
		if (!selected)
			binding.compactcalendarView.setCurrentSelectedDayBackgroundColor(
				ContextCompat.getColor(
					this,
					R.color.white
				)
			)
	}

	override fun onResume() {
		super.onResume()
	}

	/**
	 * Returns true only when the stored reply parses to a non-empty list and the year of its first
	 * entry equals the current year. Later entries are not checked.
	 */
	fun isHolidayDataAvailable(): Boolean {
		val holidayData = holidayViewModel.holiday
		LogFacade.Logger.log("holidayData=${holidayData}")
		// A blank stored reply means no successful load has happened yet, so the method returns
		// false without parsing.
		if (holidayData.isNotBlank()) {
			val holidays = Gson().fromJson(holidayData, Holiday::class.java)
			if (!holidays?.HOLIDAYDETAILS?.isEmpty()!!) {
				val year = DateTimeUtils.getFormattedDate(
					"MM/dd/yyyy hh:mm:ss aa",
					"yyyy",
					holidays!!.HOLIDAYDETAILS!![0].DATE ?: ""
				)
				LogFacade.Logger.log("isHolidayDataAvailable() year=$year")
				if (DateTimeUtils.currentDate("yyyy") == year)
					return true
			}
		}
		return false
	}

}
