package com.cyralia.iciciattendance.modules.custom.calendar

/**
 * How CustomCalendar draws a day with a given description: the cell layout to inflate and the id
 * of the TextView in it that shows the day number.
 */
class Property {
    var layoutResource: Int = 0
    var dateTextViewResource: Int = 0
}
