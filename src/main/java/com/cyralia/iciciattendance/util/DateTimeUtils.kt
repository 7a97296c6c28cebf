/*
 * Formats, parses and compares dates for an attendance calendar, mixing java.util Calendar and
 * SimpleDateFormat with threetenbp LocalDate and DateTimeFormatter. The month helpers put a
 * Calendar on day 1 of the requested month and step one day at a time until the month field
 * changes. They return either the Date objects or their day-of-month numbers. Their month
 * arguments are 0-based, as Calendar expects. Each call builds its own Calendar and formatter, so
 * no state is kept between calls. Some helpers format the current time as text and parse it back
 * as a LocalDate, which only works while both patterns agree.
 */
package com.cyralia.iciciattendance.util

import java.text.DateFormat
import java.text.Format
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import com.prolificinteractive.materialcalendarview.CalendarDay
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.TemporalAdjusters

object DateTimeUtils {

    fun currentDate(pattern: String = "dd/MM/yyyy"): String {
        return SimpleDateFormat(pattern, Locale.ENGLISH).format(Date())
    }

    /**
     * @param originalPattern it can be of any pattern
     */
    fun getDate(
        originalPattern: String = "dd/MM/yyyy",
        dateString: String
    ): Date {
        // Uses the device locale, unlike the other helpers, which fix US or ENGLISH, so month or
        // day names in the pattern depend on the phone's language. Unparseable text throws
        // ParseException.
        return SimpleDateFormat(originalPattern, Locale.getDefault()).parse(dateString) as Date
    }

    /**
     * Returns every day number of the month in order, for example 1 to 29 for month 1 of a leap
     * year.
     */
    fun getEventDays(mSelectedMonth: Int, mSelectedYear: Int): ArrayList<Int> {
        val eventDays = arrayListOf<Int>()

        val monthDates: ArrayList<Date> = arrayListOf<Date>()

        // Pinning the day to 1 matters: if it were left at today's day, a 31 with a 30-day target
        // month would roll over into the following month under lenient rules.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.YEAR, mSelectedYear)
        calendar.set(Calendar.MONTH, mSelectedMonth)

        // Reading MONTH forces the calendar to resolve the fields set above. A month value of 12
        // resolves to January of the next year, and that month is walked instead.
        val month = calendar.get(Calendar.MONTH)

        // The do-while adds the 1st before testing, and the loop stops at the first step that
        // crosses into the next month.
        do {
            monthDates.add(calendar.time)
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        } while (calendar.get(Calendar.MONTH) == month)
        val df = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val dayOfMonthFormat: Format =
            SimpleDateFormat("dd", Locale.getDefault())

        monthDates.forEach {
            // DateFormat.format takes the millisecond Long as a Number and renders it as a
            // two-digit day, which is then parsed back, so "05" becomes 5.
            val fDate: String = dayOfMonthFormat.format(it.time)
            eventDays.add(Integer.parseInt(fDate))
        }

        return eventDays
    }

    /**
     * Goes back four years from today, counting the current year as one of the five, then moves to
     * the first of that month. For example, any day in June of year Y gives 1 June of Y−4.
     */
    fun getFirstDayOfLastFiveYear(): LocalDate {
        val cal: Calendar = Calendar.getInstance()
        cal.add(Calendar.YEAR, -4)
        val currentDate = cal.time

        // The text produced here is parsed straight back with ofPattern, so both patterns must stay
        // identical.
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        return LocalDate.parse(
            sdf.format(currentDate),
            DateTimeFormatter.ofPattern("dd/MM/yyyy")
        ).with(TemporalAdjusters.firstDayOfMonth())

    }

    /**
     * Only the day of year is reset, so the result keeps the current time of day.
     */
    fun getFirstDayOfYear(): Date {
        val cal: Calendar = Calendar.getInstance()
        cal.set(Calendar.DAY_OF_YEAR, 1)
        return cal.time
    }

    /**
     * @param pattern default value is "dd/MM/yyyy"
     */
    fun getFormattedDate(pattern: String = "dd/MM/yyyy", date: Date): String {
        // A fixed US locale keeps digits and month names the same on every device.
        val sdf = SimpleDateFormat(pattern, Locale.US)
        return sdf.format(date)
    }

    /**
     * Uses dashes, unlike the slash patterns elsewhere in this object.
     */
    fun getFormattedLocalDate(localDate: LocalDate): String {
        val sdf = DateTimeFormatter.ofPattern("dd-MM-yyyy")
        return localDate.format(sdf)
    }

    /**
     * Returns the last day of the current month, for example the 29th in February of a leap year.
     */
    fun getLastDayOfMonth(): LocalDate {

        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        return LocalDate.parse(
            sdf.format(Date()),
            DateTimeFormatter.ofPattern("dd/MM/yyyy")
        ).with(TemporalAdjusters.lastDayOfMonth())

    }

    /**
     * The absolute value makes argument order irrelevant. Dates one day apart give 86,400,000
     * unless a daylight-saving change falls between them. Text that fails to parse leaves the
     * result at 0.
     */
    fun getMillis(strStartDate: String, strEndDate: String, pattern: String = "dd/MM/yyyy"): Long {
        val dateFormat: DateFormat =
            SimpleDateFormat(pattern, Locale.US)
        var startDate: Date
        var endDate: Date
        var difference: Long = 0

        try {
            startDate = dateFormat.parse(strStartDate) as Date
            endDate = dateFormat.parse(strEndDate) as Date

            // Calculate difference in milliseconds
            difference = Math.abs(startDate.time - endDate.time)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return difference
    }

    /**
     * Walks the month the same way as getEventDays but returns the Date objects, each carrying the
     * current time of day.
     */
    fun getMonthDays(mSelectedMonth: Int, mSelectedYear: Int): ArrayList<Date> {
        val monthDates: ArrayList<Date> = arrayListOf<Date>()

        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.MONTH, mSelectedMonth)
        calendar.set(Calendar.YEAR, mSelectedYear)

        val month = calendar[Calendar.MONTH]

        do {
            monthDates.add(calendar.time)
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        } while (calendar[Calendar.MONTH] == month)
        return monthDates
    }

    /**
     * For a 31-day month that starts on a Saturday, the result is 1, 8, 15, 22, 29.
     */
    fun getSaturdays(mSelectedMonth: Int, mSelectedYear: Int): ArrayList<Int> {
        val saturdays: ArrayList<Date> = arrayListOf<Date>()
        val eventDays: ArrayList<Int> = arrayListOf()
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.MONTH, mSelectedMonth)
        calendar.set(Calendar.YEAR, mSelectedYear)
        val month = calendar[Calendar.MONTH]

        do {
            val dayOfWeek = calendar[Calendar.DAY_OF_WEEK]
            if (dayOfWeek == Calendar.SATURDAY) {
                saturdays.add(calendar.time)
            }

            calendar.add(Calendar.DAY_OF_MONTH, 1)
        } while (calendar[Calendar.MONTH] == month)
        val dayOfMonthFormat: DateFormat =
            SimpleDateFormat("dd", Locale.US)

        saturdays.forEach {
            val fDate: String = dayOfMonthFormat.format(it)
            eventDays.add(Integer.parseInt(fDate))
        }

        return eventDays
    }

    /**
     * Uses the same walk as getSaturdays but matches SUNDAY instead.
     */
    fun getSundays(mSelectedMonth: Int, mSelectedYear: Int): ArrayList<Int> {
        val sundays: ArrayList<Date> = arrayListOf<Date>()
        val eventDays: ArrayList<Int> = arrayListOf()
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.MONTH, mSelectedMonth)
        calendar.set(Calendar.YEAR, mSelectedYear)
        val month = calendar[Calendar.MONTH]

        do {
            val dayOfWeek = calendar[Calendar.DAY_OF_WEEK]
            if (dayOfWeek == Calendar.SUNDAY) {
                sundays.add(calendar.time)
            }

            calendar.add(Calendar.DAY_OF_MONTH, 1)
        } while (calendar[Calendar.MONTH] == month)
        val dayOfMonthFormat: DateFormat =
            SimpleDateFormat("dd", Locale.US)

        sundays.forEach {
            val fDate: String = dayOfMonthFormat.format(it)
            eventDays.add(Integer.parseInt(fDate))
        }

        return eventDays
    }

    /**
     * Saturdays and Sundays are collected during a single walk, so the day numbers come out in
     * ascending order.
     */
    fun getWeekEndDays(mSelectedMonth: Int, mSelectedYear: Int): ArrayList<Int> {
        val weekendDates: ArrayList<Date> = arrayListOf<Date>()
        val eventDays: ArrayList<Int> = arrayListOf()
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.MONTH, mSelectedMonth)
        calendar.set(Calendar.YEAR, mSelectedYear)
        val month = calendar[Calendar.MONTH]

        do {
            val dayOfWeek = calendar[Calendar.DAY_OF_WEEK]
            if (dayOfWeek == Calendar.SUNDAY || dayOfWeek == Calendar.SATURDAY) {
                weekendDates.add(calendar.time)
            }

            calendar.add(Calendar.DAY_OF_MONTH, 1)
        } while (calendar[Calendar.MONTH] == month)
        val dayOfMonthFormat: DateFormat =
            SimpleDateFormat("dd", Locale.US)

        weekendDates.forEach {
            val fDate: String = dayOfMonthFormat.format(it)
            eventDays.add(Integer.parseInt(fDate))
        }

        return eventDays
    }

    /**
     * Splits the duration by removing each larger unit before measuring the next. For example,
     * 93,784,000 ms gives 1 day, 2 h, 3 min and 4 s, rendered as "1 : 02 : 03 : 04". A value of
     * 3,723,000 ms has no days and gives "01 : 02 : 03". Leftover milliseconds are dropped, and a
     * negative input gives an empty string.
     */
    fun getWorkingHours(milliseconds: Long): String {
        val timeBuilder = StringBuilder(64)

        timeBuilder.apply {
            if ((milliseconds) >= 0) {
                val days = TimeUnit.MILLISECONDS.toDays(milliseconds)
                val hours = TimeUnit.MILLISECONDS.toHours(milliseconds - TimeUnit.DAYS.toMillis(days))
                val minutes =
                    TimeUnit.MILLISECONDS.toMinutes(milliseconds - TimeUnit.DAYS.toMillis(days) - TimeUnit.HOURS.toMillis(
                        hours))
                val seconds = TimeUnit.MILLISECONDS.toSeconds(
                    milliseconds - TimeUnit.DAYS.toMillis(days) - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(
                        minutes))

                timeBuilder.apply {
                    // The day count appears only when it is non-zero and is not zero-padded.
                    if (days > 0) {
                        append(days)
                        append(" : ")
                    }

                    // The zero branch writes "00", the same text that %02d would give for 0.
                    if (hours > 0) {
                        append(java.lang.String.format("%02d", hours))
                        append(" : ")
                    } else {
                        append("00")
                        append(" : ")
                    }

                    if (minutes > 0) {
                        append(java.lang.String.format("%02d", minutes))
                        append(" : ")
                    } else {
                        append("00")
                        append(" : ")
                    }

                    if (seconds > 0) {
                        append(java.lang.String.format("%02d", seconds))
                    } else {
                        append("00")
                    }
                    append("")
                }
            } else {
                timeBuilder.append("")
            }
        }
        return timeBuilder.toString()
    }

    /**
     * Compares against today in the device time zone, so today itself returns false.
     */
    fun isAfter(localDate: LocalDate): Boolean {
        val currentLocalDate = Instant.ofEpochMilli(Date().time).atZone(ZoneId.systemDefault()).toLocalDate()
        return localDate.isAfter(currentLocalDate)
    }

    /**
     * Today counts as true here, so this is "on or before today".
     */
    fun isBefore(localDate: LocalDate): Boolean {
        val currentLocalDate = Instant.ofEpochMilli(Date().time).atZone(ZoneId.systemDefault()).toLocalDate()
        return localDate.isBefore(currentLocalDate) || localDate.isEqual(currentLocalDate)
    }

    /**
     * Compares down to the millisecond against the current instant, so equality almost never holds
     * and the result is effectively "before now".
     */
    fun isEqualBefore(localDate: Date): Boolean {
        val currentLocalDate = Date()
        return localDate.before(currentLocalDate) || localDate == currentLocalDate
    }

    /**
     * Uses the default Calendar and time zone, so a Date near midnight can land on a different
     * weekday in another zone.
     */
    fun isSunday(localDate: Date): Boolean {
        val c = Calendar.getInstance()
        c.time = localDate
        val dayOfWeek = c[Calendar.DAY_OF_WEEK]
        return dayOfWeek == Calendar.SUNDAY
    }

    /**
     * Compares the formatted text, so the pattern sets how fine the comparison is. The default
     * pattern ignores the time of day. A null on either side returns false.
     */
    fun isSameDay(date1: Date?, date2: Date?, pattern: String = "dd/MM/yyyy"): Boolean {
        if (date1 == null || date2 == null) {
            return false
        }
        val formatter: DateFormat = SimpleDateFormat(pattern, Locale.US)
        return formatter.format(date1) == formatter.format(date2)
    }

    /**
     * @param targetPattern  pattern in which you want to transform the [dateString]
     * @param originalPattern it can be of any pattern
     */
    fun getFormattedDate(
        originalPattern: String = "dd/MM/yyyy",
        targetPattern: String = "dd/MM/yyyy",
        dateString: String
    ): String {
        // Blank input returns an empty string without parsing. Any other text that does not match
        // originalPattern throws ParseException.
        return if (dateString.isNotBlank()) {
            val sourceFormat = SimpleDateFormat(originalPattern, Locale.US)
            val targetFormat = SimpleDateFormat(targetPattern, Locale.US)
            targetFormat.format(sourceFormat.parse(dateString) as Date)
        } else {
            ""
        }
    }

    /**
     * @param pattern default value is "dd/MM/yyyy"
     */
    fun getFormattedLocalDate(pattern: String = "dd/MM/yyyy", localDate: LocalDate): String {
        // This overload and the one below differ only in the type of the second parameter,
        // LocalDate or String. Callers relying on the default pattern must pass that argument by
        // name.
        return localDate.format(DateTimeFormatter.ofPattern(pattern))
    }

    /**
     * @param pattern [pattern] of [date], default value is "dd/MM/yyyy"
     * @param date   [date] value e.g 10/10/2000
     * @return the date parsed from [date]
     * */
    fun getFormattedLocalDate(pattern: String = "dd/MM/yyyy", date: String): LocalDate {
        return LocalDate.parse(date, DateTimeFormatter.ofPattern(pattern))
    }
}

/**
 * The calendar view (material-calendarview 1.4.3) counts months from 0, LocalDate from 1; these
 * two convert between them.
 */
val CalendarDay.localDate: LocalDate
    get() = LocalDate.of(year, month + 1, day)

fun LocalDate.toCalendarDay(): CalendarDay = CalendarDay.from(year, monthValue - 1, dayOfMonth)
