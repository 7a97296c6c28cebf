// Stand-in for the attendance backend's records and rules (served by AttendanceBackend.kt): users,
// offices, holidays and leave types from attendance-data.json; sessions, attendance, location
// pings, modify requests and leaves created while it runs.
package attendancebackend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.DayOfWeek
import java.time.MonthDay
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class User(val id: String, val password: String, val name: String, val designation: String, val group: String,
           val state: String, val office: String, val manager: String, val exception: String, val intern: String,
           val bankEmp: String, val nightShift: String, val tracking: String) {
    var mpinHash = ""
    var passwordLoginAt: LocalDateTime? = null
    var token = ""
    var tokenExpires: LocalDateTime? = null
    var fcmToken = ""
    var deviceId = ""
}

class Office(val name: String, val latitude: String, val longitude: String, val radius: Int)

class HolidayEntry(val state: String, val date: String, val name: String) {
    /** The day this holiday falls on in the given year, if any. */
    fun on(year: Int): LocalDate? = when {
        date.length == 5 -> MonthDay.of(date.substring(0, 2).toInt(), date.substring(3).toInt()).atYear(year)
        date.startsWith("$year-") -> LocalDate.parse(date)
        else -> null
    }
}

class LeaveType(val code: String, val name: String, val entitlement: Int)

class Attendance(val userId: String, val date: LocalDate) {
    var signIn: LocalDateTime? = null
    var signInLocation = ""
    var signInLatitude = ""
    var signInLongitude = ""
    var signInDevice = ""
    var late = ""
    var signOut: LocalDateTime? = null
    var signOutLocation = ""
    var signOutLatitude = ""
    var signOutLongitude = ""
    var signOutDevice = ""
}

class LocationPing(val userId: String, val at: LocalDateTime, val latitude: String, val longitude: String,
                   val distance: String, val status: String)

class ModifyRequest(val srNo: Int, val userId: String, val approverId: String, val date: LocalDate,
                    val signIn: LocalDateTime, val signOut: LocalDateTime, val reason: String, val appliedAt: LocalDateTime) {
    var status = "Pending"
    var remarks = ""
}

class Leave(val srNo: Int, val userId: String, var approverId: String, var type: LeaveType, var from: LocalDate,
            var to: LocalDate, var days: Int, var reason: String) {
    var status = "Applied"
    var remarks = ""
    /** Approved days count against the balance; a reversal waiting for the approver still does. */
    val counts get() = status == "Approved" || status == "REVERSED" || status == "REVERSE-REJECTED"
    val active get() = counts || status == "Applied"
}

class AttendanceStore(dataFile: File) {
    val users = LinkedHashMap<String, User>()
    val offices = ArrayList<Office>()
    val holidays = ArrayList<HolidayEntry>()
    val leaveTypes = ArrayList<LeaveType>()
    val version = JsonObject()
    val attendance = ArrayList<Attendance>()
    val pings = ArrayList<LocationPing>()
    val modifyRequests = ArrayList<ModifyRequest>()
    val leaves = ArrayList<Leave>()
    var lateAfter: LocalTime = LocalTime.of(9, 45)
    var defaultRadius = 500
    var sessionMinutes = 720L
    var authTokenMinutes = 10L
    var mpinAfterPasswordMinutes = 15L
    private var nextModifySrNo = 501
    private var nextLeaveSrNo = 101

    init {
        val root = JsonParser.parseString(dataFile.readText()).asJsonObject
        val rules = root.getAsJsonObject("rules")
        lateAfter = LocalTime.parse(rules["lateAfter"].asString)
        defaultRadius = rules["defaultRadius"].asInt
        sessionMinutes = rules["sessionMinutes"].asLong
        authTokenMinutes = rules["authTokenMinutes"].asLong
        mpinAfterPasswordMinutes = rules["mpinAfterPasswordMinutes"].asLong
        for ((k, v) in root.getAsJsonObject("version").entrySet()) version.add(k, v)
        for (e in root.getAsJsonArray("offices")) {
            val o = e.asJsonObject
            offices.add(Office(o["name"].asString, o["latitude"].asString, o["longitude"].asString, o["radius"].asInt))
        }
        for (e in root.getAsJsonArray("users")) {
            val u = e.asJsonObject
            fun s(k: String) = u[k].asString
            users[s("id").uppercase()] = User(s("id"), s("password"), s("name"), s("designation"), s("group"), s("state"),
                s("office"), s("manager"), s("exception"), s("intern"), s("bankEmp"), s("nightShift"), s("tracking"))
        }
        for (e in root.getAsJsonArray("holidays")) {
            val h = e.asJsonObject
            holidays.add(HolidayEntry(h["state"].asString, h["date"].asString, h["name"].asString))
        }
        for (e in root.getAsJsonArray("leaveTypes")) {
            val t = e.asJsonObject
            leaveTypes.add(LeaveType(t["code"].asString, t["name"].asString, t["entitlement"].asInt))
        }
    }

    fun user(id: String): User? = users[id.trim().uppercase()]

    fun reportees(managerId: String): List<User> = users.values.filter { it.manager.equals(managerId, true) }

    fun office(name: String): Office? = offices.firstOrNull { it.name.equals(name.trim(), true) }

    fun homeRadius(user: User): Int = office(user.office)?.radius ?: defaultRadius

    fun holidays(state: String, year: Int): List<Pair<LocalDate, String>> =
        holidays.filter { it.state == "ALL" || it.state.equals(state, true) }
            .mapNotNull { h -> h.on(year)?.let { it to h.name } }
            .sortedBy { it.first }

    /** Sundays and the second and fourth Saturdays of a month are off. */
    fun isWeekOff(day: LocalDate): Boolean =
        day.dayOfWeek == DayOfWeek.SUNDAY ||
            (day.dayOfWeek == DayOfWeek.SATURDAY && ((day.dayOfMonth - 1) / 7 + 1).let { it == 2 || it == 4 })

    fun workingDays(user: User, from: LocalDate, to: LocalDate): List<LocalDate> {
        val off = (from.year..to.year).flatMap { y -> holidays(user.state, y).map { it.first } }.toSet()
        return generateSequence(from) { it.plusDays(1) }.takeWhile { !it.isAfter(to) }
            .filter { !isWeekOff(it) && it !in off }.toList()
    }

    fun record(userId: String, date: LocalDate): Attendance? =
        attendance.firstOrNull { it.userId.equals(userId, true) && it.date == date }

    /** Today's record, or for a night-shift user yesterday's record still open. */
    fun currentRecord(user: User, today: LocalDate): Attendance? =
        record(user.id, today)
            ?: if (user.nightShift == "Y") record(user.id, today.minusDays(1))?.takeIf { it.signOut == null } else null

    fun newModifyRequest(user: User, date: LocalDate, signIn: LocalDateTime, signOut: LocalDateTime, reason: String,
                         now: LocalDateTime): ModifyRequest =
        ModifyRequest(nextModifySrNo++, user.id, user.manager, date, signIn, signOut, reason, now).also { modifyRequests.add(it) }

    fun newLeave(user: User, type: LeaveType, from: LocalDate, to: LocalDate, days: Int, reason: String): Leave =
        Leave(nextLeaveSrNo++, user.id, user.manager, type, from, to, days, reason).also { leaves.add(it) }

    /** Entitlement for the year less the days of leaves of that type that count. */
    fun balance(userId: String, type: LeaveType, year: Int, except: Leave? = null, withPending: Boolean = false): Int =
        type.entitlement - leaves.filter {
            it !== except && it.userId.equals(userId, true) && it.type === type && it.from.year == year &&
                (it.counts || (withPending && it.status == "Applied"))
        }.sumOf { it.days }

    fun leaveType(codeOrName: String): LeaveType? =
        leaveTypes.firstOrNull { it.code.equals(codeOrName.trim(), true) || it.name.equals(codeOrName.trim(), true) }

    companion object {
        /** Great-circle distance in metres. */
        fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
            val r = 6371000.0
            val dLat = Math.toRadians(lat2 - lat1)
            val dLon = Math.toRadians(lon2 - lon1)
            val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2).pow(2)
            return 2 * r * asin(sqrt(a))
        }
    }
}
