package com.cyralia.iciciattendance.modules.custom.calendar

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.cyralia.iciciattendance.R
import com.cyralia.iciciattendance.databinding.RobotoCalendarDayOfTheMonthLayoutBinding
import com.cyralia.iciciattendance.databinding.RobotoCalendarMonthLayoutBinding
import com.cyralia.iciciattendance.databinding.RobotoCalendarViewLayoutBinding
import com.cyralia.iciciattendance.databinding.RobotoCalendarWeekLayoutBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * A month calendar (layouts roboto_calendar_*) with a title row of month and arrows, a row of
 * weekday names and the weeks of the month starting on Monday. The day of the set date is drawn
 * selected; days given to setDayBackGround are drawn as events until the month changes. Colours
 * come from the roboto_calendar_view_* theme attributes.
 */
class RobotoCalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface RobotoCalendarListener {
        fun onDayClick(date: Date?)
        fun onDayLongClick(date: Date)
        fun onRightButtonClick(date: Date)
        fun onLeftButtonClick(date: Date)
    }

    private val root = RobotoCalendarViewLayoutBinding.inflate(LayoutInflater.from(context), this, true).root
    private val monthBinding = RobotoCalendarMonthLayoutBinding.bind(root.findViewById(R.id.robotoCalendarDateTitleContainer))
    private val weekDaysRow = RobotoCalendarWeekLayoutBinding.inflate(LayoutInflater.from(context), root, true)
    private val weeks = LinearLayout(context).apply { orientation = VERTICAL }

    /** First day of the month shown. */
    private val month: Calendar = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }
    private var selectedDate: Date? = null
    private var shortWeekDays = false
    private var listener: RobotoCalendarListener? = null
    private val dayViews = HashMap<Int, RobotoCalendarDayOfTheMonthLayoutBinding>()

    /**
     * The selected date; setting it shows its month.
     */
    var date: Date?
        @JvmName("getSelectedDate") get() = selectedDate
        @JvmName("changeDate") set(value) {
            value?.let { setDate(it) }
        }

    init {
        orientation = VERTICAL
        root.addView(weeks, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        monthBinding.leftButton.setOnClickListener {
            month.add(Calendar.MONTH, -1)
            drawMonth()
            listener?.onLeftButtonClick(month.time)
        }
        monthBinding.rightButton.setOnClickListener {
            month.add(Calendar.MONTH, 1)
            drawMonth()
            listener?.onRightButtonClick(month.time)
        }
        drawWeekDays()
        drawMonth()
    }

    fun setRobotoCalendarListener(listener: RobotoCalendarListener?) {
        this.listener = listener
    }

    /**
     * One-letter weekday names when true, three letters when false.
     */
    fun setShortWeekDays(shortWeekDays: Boolean) {
        this.shortWeekDays = shortWeekDays
        drawWeekDays()
    }

    fun showDateTitle(show: Boolean) {
        monthBinding.robotoCalendarDateTitleContainer.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setDate(date: Date) {
        selectedDate = date
        month.time = date
        month.set(Calendar.DAY_OF_MONTH, 1)
        drawMonth()
    }

    /**
     * Marks the day as an event, when it lies in the month shown.
     */
    fun setDayBackGround(date: Date?) {
        if (date == null) return
        val day = Calendar.getInstance().apply { time = date }
        if (day.get(Calendar.YEAR) != month.get(Calendar.YEAR) || day.get(Calendar.MONTH) != month.get(Calendar.MONTH)) return
        dayViews[day.get(Calendar.DAY_OF_MONTH)]?.textView?.apply {
            setBackgroundColor(themeColor(R.attr.roboto_calendar_view_event_day_background_color))
            setTextColor(themeColor(R.attr.roboto_calendar_view_event_day_text_color))
        }
    }

    private fun drawWeekDays() {
        weekDaysRow.daysContainer.removeAllViews()
        val names = SimpleDateFormat("EEE", Locale.getDefault())
        val day = Calendar.getInstance()
        for (i in 0 until 7) {
            day.set(Calendar.DAY_OF_WEEK, (Calendar.MONDAY - 1 + i) % 7 + 1)
            val cell = RobotoCalendarDayOfTheMonthLayoutBinding.inflate(LayoutInflater.from(context), weekDaysRow.daysContainer, true)
            val name = names.format(day.time)
            cell.textView.text = if (shortWeekDays) name.take(1) else name
            cell.textView.setTextColor(themeColor(R.attr.roboto_calendar_view_day_text_color))
        }
    }

    private fun drawMonth() {
        monthBinding.monthText.text = SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(month.time)
        weeks.removeAllViews()
        dayViews.clear()
        val leading = (month.get(Calendar.DAY_OF_WEEK) - Calendar.MONDAY + 7) % 7
        val daysInMonth = month.getActualMaximum(Calendar.DAY_OF_MONTH)
        val selected = selectedDate?.let { Calendar.getInstance().apply { time = it } }
        var week: RobotoCalendarWeekLayoutBinding? = null
        for (cell in 0 until ((leading + daysInMonth + 6) / 7) * 7) {
            if (cell % 7 == 0) {
                week = RobotoCalendarWeekLayoutBinding.inflate(LayoutInflater.from(context), weeks, true)
            }
            val dayBinding = RobotoCalendarDayOfTheMonthLayoutBinding.inflate(LayoutInflater.from(context), week!!.daysContainer, true)
            val day = cell - leading + 1
            if (day !in 1..daysInMonth) {
                dayBinding.root.visibility = View.INVISIBLE
                continue
            }
            dayViews[day] = dayBinding
            dayBinding.textView.text = day.toString()
            dayBinding.textView.setTextColor(themeColor(R.attr.roboto_calendar_view_day_of_the_month_text_color))
            val isSelected = selected != null && selected.get(Calendar.YEAR) == month.get(Calendar.YEAR) &&
                    selected.get(Calendar.MONTH) == month.get(Calendar.MONTH) && selected.get(Calendar.DAY_OF_MONTH) == day
            if (isSelected) {
                dayBinding.textView.setBackgroundColor(themeColor(R.attr.roboto_calendar_view_selected_day_background_color))
                dayBinding.textView.setTextColor(themeColor(R.attr.roboto_calendar_view_selected_day_text_color))
            }
            val dayDate = (month.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, day) }.time
            dayBinding.root.setOnClickListener { listener?.onDayClick(dayDate) }
            dayBinding.root.setOnLongClickListener {
                listener?.onDayLongClick(dayDate)
                true
            }
        }
    }

    private fun themeColor(attr: Int): Int {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return currentTextColorFallback
        return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
    }

    companion object {
        private const val currentTextColorFallback = 0xFF333333.toInt()
    }
}
