package com.cyralia.iciciattendance.modules.custom.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.cyralia.iciciattendance.R
import com.cyralia.iciciattendance.databinding.CustomcalendarBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A month grid (layout customcalendar) whose days are drawn by description: each day's
 * description, given with setDate, picks a Property (cell layout and date TextView) from the map
 * given to setMapDescToProp; days without one use the "default" property. The arrows move a month
 * back or forward and tell the listener registered for that button.
 */
class CustomCalendar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = CustomcalendarBinding.inflate(LayoutInflater.from(context), this, true)
    private val dayOfWeekViews = listOf(
        binding.tvDayOfWeek0, binding.tvDayOfWeek1, binding.tvDayOfWeek2, binding.tvDayOfWeek3,
        binding.tvDayOfWeek4, binding.tvDayOfWeek5, binding.tvDayOfWeek6
    )

    private var dayOfWeekLength = 3
    private var firstDayOfWeek = Calendar.SUNDAY
    private var monthYearFormat = FULL_MONTH_WITH_YEAR
    private var rowHeight = LayoutParams.WRAP_CONTENT

    /** First day of the month shown. */
    private val month: Calendar = Calendar.getInstance().apply {
        set(Calendar.DAY_OF_MONTH, 1)
    }
    private var descMap: Map<Int, Any?> = HashMap()
    private var mapDescToProp: Map<Any, Property> = HashMap()
    private val navigationListeners = HashMap<Int, OnNavigationButtonClickedListener>()
    private var onDateSelectedListener: OnDateSelectedListener? = null

    init {
        orientation = VERTICAL
        val a = context.obtainStyledAttributes(attrs, R.styleable.CustomCalendar, defStyleAttr, 0)
        try {
            dayOfWeekLength = a.getInt(R.styleable.CustomCalendar_day_of_week_length, 3)
            firstDayOfWeek = a.getInt(R.styleable.CustomCalendar_day_of_week_start_from, Calendar.SUNDAY)
            monthYearFormat = a.getInt(R.styleable.CustomCalendar_month_year_format, FULL_MONTH_WITH_YEAR)
            rowHeight = a.getDimensionPixelSize(R.styleable.CustomCalendar_row_height, LayoutParams.WRAP_CONTENT)
            a.getDrawable(R.styleable.CustomCalendar_left_button_src)?.let { binding.butLeft.setImageDrawable(it) }
            a.getDrawable(R.styleable.CustomCalendar_right_button_src)?.let { binding.butRight.setImageDrawable(it) }
        } finally {
            a.recycle()
        }
        binding.butLeft.setOnClickListener { navigate(PREVIOUS) }
        binding.butRight.setOnClickListener { navigate(NEXT) }
        drawDaysOfWeek()
        drawMonth()
    }

    fun setMapDescToProp(mapDescToProp: Map<Any, Property>) {
        this.mapDescToProp = mapDescToProp
        drawMonth()
    }

    /**
     * Shows the month of the given date, each day drawn by its description in the map (key: day of
     * the month).
     */
    fun setDate(calendar: Calendar, descMap: Map<Int, Any?>?) {
        month.timeInMillis = calendar.timeInMillis
        month.set(Calendar.DAY_OF_MONTH, 1)
        this.descMap = descMap ?: HashMap()
        drawMonth()
    }

    fun setOnNavigationButtonClickedListener(whichButton: Int, listener: OnNavigationButtonClickedListener?) {
        if (listener == null) navigationListeners.remove(whichButton) else navigationListeners[whichButton] = listener
    }

    fun setOnDateSelectedListener(listener: OnDateSelectedListener?) {
        onDateSelectedListener = listener
    }

    fun setNavigationButtonEnabled(whichButton: Int, enabled: Boolean) {
        val button = if (whichButton == PREVIOUS) binding.butLeft else binding.butRight
        button.isEnabled = enabled
        button.alpha = if (enabled) 1f else 0.4f
    }

    private fun navigate(whichButton: Int) {
        month.add(Calendar.MONTH, whichButton)
        descMap = HashMap()
        val newMonth = month.clone() as Calendar
        val result = navigationListeners[whichButton]?.onNavigationButtonClicked(whichButton, newMonth)
        result?.getOrNull(0)?.let { descMap = HashMap<Int, Any?>(it) }
        drawMonth()
    }

    private fun drawDaysOfWeek() {
        val names = SimpleDateFormat("EEEE", Locale.getDefault())
        val day = Calendar.getInstance()
        for (i in 0 until 7) {
            day.set(Calendar.DAY_OF_WEEK, (firstDayOfWeek - 1 + i) % 7 + 1)
            val name = names.format(day.time)
            dayOfWeekViews[i].text = name.take(dayOfWeekLength.coerceAtLeast(1))
        }
    }

    private fun drawMonth() {
        val pattern = if (monthYearFormat == THREE_LETTER_MONTH_WITH_YEAR) "MMM yyyy" else "MMMM yyyy"
        binding.tvMonthYear.text = SimpleDateFormat(pattern, Locale.getDefault()).format(month.time)
        binding.llWeeks.removeAllViews()
        val leading = (month.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7
        val daysInMonth = month.getActualMaximum(Calendar.DAY_OF_MONTH)
        var row: LinearLayout? = null
        val cells = ((leading + daysInMonth + 6) / 7) * 7
        for (cell in 0 until cells) {
            if (cell % 7 == 0) {
                row = LinearLayout(context).apply { orientation = HORIZONTAL }
                binding.llWeeks.addView(row, LayoutParams(LayoutParams.MATCH_PARENT, rowHeight))
            }
            val day = cell - leading + 1
            val view = if (day in 1..daysInMonth) dayView(day, row!!) else View(context)
            row!!.addView(view, LayoutParams(0, rowHeight, 1f))
        }
    }

    private fun dayView(day: Int, parent: ViewGroup): View {
        val desc = descMap[day]
        val property = (desc?.let { mapDescToProp[it] }) ?: mapDescToProp["default"]
        val view: View
        if (property != null && property.layoutResource != 0) {
            view = LayoutInflater.from(context).inflate(property.layoutResource, parent, false)
            view.findViewById<TextView>(property.dateTextViewResource)?.text = day.toString()
        } else {
            view = TextView(context).apply {
                text = day.toString()
                gravity = android.view.Gravity.CENTER
            }
        }
        view.setOnClickListener {
            val selected = month.clone() as Calendar
            selected.set(Calendar.DAY_OF_MONTH, day)
            onDateSelectedListener?.onDateSelected(it, selected, desc)
        }
        return view
    }

    companion object {
        const val PREVIOUS = -1
        const val NEXT = 1
        private const val FULL_MONTH_WITH_YEAR = 0
        private const val THREE_LETTER_MONTH_WITH_YEAR = 1
    }
}
