// Stand-in for the attendance backend the app calls at https://uat.company.example: every endpoint of
// data/remote/ApiService.kt under /AMSApi/api/AttendanceEnc/ (bodies {"Request": …} in and
// {"Response": …} out, encrypted as util/EncryptionUtil.kt does, the Auth_Token header and the
// session token checked) and the plain version file /Attendance_Version.txt that
// MgeniusApiService reads. Records live in AttendanceStore while it runs.
//
// Start: AttendanceBackend.main (options --port, --address, --plain, --data, --live-version), or
// in-process: AttendanceBackend.startForApp() (HTTPS on port 443 of a loopback address, the host
// name pointed at it through the hosts file named by jdk.net.hosts.file) or
// AttendanceBackend().start(InetSocketAddress(loopback, 0), tls = false).
// Setting: attendance.androidVersionLive (system property) or --live-version serves a newer live
// version, so the app shows its update dialog.
package attendancebackend

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.io.FileInputStream
import java.net.BindException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.KeyStore
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Clock
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import standin.StandInTls

class AttendanceBackend(
    private val dataFile: File = File(System.getProperty("attendance.data", "stubs/server/attendancebackend/attendance-data.json")),
    cryptoXml: File = File(System.getProperty("attendance.crypto", "src/main/res/values/crypto.xml")),
    var clock: Clock = Clock.systemDefaultZone()
) {
    val cipher = AttendanceCipher.fromResources(cryptoXml)
    var store = AttendanceStore(dataFile)
        private set
    /** The live Android version served in the version file; null serves the data file's. */
    var liveVersion: String? = System.getProperty("attendance.androidVersionLive")
    private var server: HttpServer? = null
    private val random = SecureRandom()

    /** Forgets every record made since start. */
    @Synchronized
    fun reset() {
        store = AttendanceStore(dataFile)
    }

    fun start(address: InetSocketAddress, tls: Boolean): InetSocketAddress {
        val s = if (tls) HttpsServer.create(address, 50).apply { httpsConfigurator = HttpsConfigurator(sslContext()) }
                else HttpServer.create(address, 50)
        s.createContext("/") { ex -> handle(ex) }
        s.executor = Executors.newCachedThreadPool { r -> Thread(r, "attendance-backend").apply { isDaemon = true } }
        s.start()
        server = s
        return s.address
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun sslContext(): SSLContext {
        val dir = StandInTls.ensure(StandInTls.dir(), listOf(HOST))
        val ks = KeyStore.getInstance("PKCS12")
        FileInputStream(dir.resolve("server.p12").toFile()).use { ks.load(it, StandInTls.PASSWORD.toCharArray()) }
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        kmf.init(ks, StandInTls.PASSWORD.toCharArray())
        // the first provider's TLS, as the client's (under Robolectric that is Conscrypt)
        return SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) }
    }

    // ------------------------------------------------------------------------------------ HTTP

    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.path
            when {
                ex.requestMethod == "GET" && path == "/Attendance_Version.txt" -> send(ex, 200, versionFile().toString())
                ex.requestMethod == "POST" && path.startsWith(API) -> api(ex, path.removePrefix(API))
                else -> send(ex, 404, failure("Not found").toString())
            }
        } catch (e: Exception) {
            send(ex, 500, failure("Server error: $e").toString())
        } finally {
            ex.close()
        }
    }

    private fun send(ex: HttpExchange, code: Int, body: String) {
        val bytes = body.toByteArray(Charsets.UTF_8)
        ex.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    @Synchronized
    fun versionFile(): JsonObject = store.version.deepCopy().apply {
        liveVersion?.let { addProperty("androidVersionLive", it) }
    }

    private fun api(ex: HttpExchange, name: String) {
        val endpoint = ENDPOINTS[name] ?: return send(ex, 404, failure("Not found").toString())
        val request = try {
            val wrapper = JsonParser.parseString(String(ex.requestBody.readAllBytes(), Charsets.UTF_8)).asJsonObject
            JsonParser.parseString(cipher.decrypt(wrapper["Request"].asString)).asJsonObject
        } catch (e: Exception) {
            return send(ex, 400, failure("Request could not be read").toString())
        }
        val acting = request.s("LOGGEDIN_USERID").ifEmpty { request.s("USERID") }
        if (!authTokenValid(ex.requestHeaders.getFirst("Auth_Token"), acting)) {
            return send(ex, 401, failure("Invalid Auth_Token").toString())
        }
        val reply = synchronized(this) {
            val user = store.user(acting)
            if (endpoint.session && (user == null || !sessionValid(user, request.s("token")))) failure("Invalid Token")
            else endpoint.handler(this, Call(request, user, now()))
        }
        for ((k, v) in endpoint.shape.entrySet()) if (!reply.has(k)) reply.add(k, v.deepCopy())
        if (endpoint.textMsg && reply.s("MSG") == "FAILED") reply.addProperty("MSG", reply.s("DESC"))
        val out = JsonObject().apply { addProperty("Response", cipher.encrypt(GSON.toJson(reply))) }
        send(ex, 200, out.toString())
    }

    /** Auth_Token: the acting user and a yyyyMMddHHmmss time in Asia/Kolkata, joined by "_". */
    private fun authTokenValid(header: String?, acting: String): Boolean {
        if (header.isNullOrBlank()) return false
        val plain = try { cipher.decrypt(header) } catch (e: Exception) { return false }
        val cut = plain.lastIndexOf('_')
        if (cut < 0 || !plain.substring(0, cut).equals(acting, true)) return false
        val at = try { LocalDateTime.parse(plain.substring(cut + 1), STAMP) } catch (e: Exception) { return false }
        val kolkata = LocalDateTime.now(clock.withZone(ZoneId.of("Asia/Kolkata")))
        return Duration.between(at, kolkata).abs().toMinutes() <= store.authTokenMinutes
    }

    private fun sessionValid(user: User, token: String): Boolean =
        token.isNotEmpty() && token == user.token && user.tokenExpires?.isAfter(now()) == true

    private fun now(): LocalDateTime = LocalDateTime.now(clock).withNano(0)

    class Call(val request: JsonObject, val user: User?, val now: LocalDateTime) {
        fun s(key: String) = request.s(key)
        val today: LocalDate get() = now.toLocalDate()
    }

    private class Endpoint(val session: Boolean, val textMsg: Boolean, val shape: JsonObject,
                           val handler: AttendanceBackend.(Call) -> JsonObject)

    // ------------------------------------------------------------------------------ login, MPIN

    private fun login(c: Call, checkFlag: Boolean): JsonObject {
        val user = c.user
        if (user == null || user.password != c.s("PASSWORD")) return failure("Invalid User ID or Password")
        if (checkFlag) {
            // the flag is made with the app's validate key; anything else did not come from the app
            val flag = try { cipher.decryptValidate(c.s("flag")) } catch (e: Exception) { null }
            if (flag == null) return failure("Invalid request")
        }
        user.passwordLoginAt = c.now
        user.fcmToken = c.s("TOKENID")
        user.deviceId = c.s("DEVICEID")
        return success("AUTHENTICATE_SUCCESS", "Login successful").apply {
            addProperty("RESOURCE_NAME", user.name)
            addProperty("GROUP", user.group)
            addProperty("DISTANCE", store.homeRadius(user).toString())
            addProperty("EXCEPTION", user.exception)
            addProperty("STATE", user.state)
            addProperty("PM_Intern_Designation_flag", user.intern)
            addProperty("BankEmp_flag", user.bankEmp)
        }
    }

    private fun generateMpin(c: Call): JsonObject {
        val user = c.user ?: return failure("Invalid User ID")
        val since = user.passwordLoginAt
        if (since == null || since.plusMinutes(store.mpinAfterPasswordMinutes).isBefore(c.now)) {
            return failure("Please login with your password to set the MPIN")
        }
        val mpin = c.s("MPIN")
        if (!mpin.matches(Regex("\\d{4}"))) return failure("MPIN must be 4 digits")
        user.mpinHash = hash(user.id, mpin)
        user.passwordLoginAt = null
        return success("SUCCESS", "MPIN Saved Successfully.").apply { addProperty("token", newSession(user, c.now)) }
    }

    private fun verifyMpin(c: Call): JsonObject {
        val user = c.user ?: return failure("Invalid User ID")
        if (user.mpinHash.isEmpty()) return failure("MPIN is not set. Please login with your password")
        if (user.mpinHash != hash(user.id, c.s("MPIN"))) return failure("Invalid MPIN")
        return success("AUTHENTICATE_SUCCESS", "MPIN verified").apply { addProperty("token", newSession(user, c.now)) }
    }

    /** A new token replaces the user's earlier one, which is refused from then on. */
    private fun newSession(user: User, now: LocalDateTime): String {
        val bytes = ByteArray(16).also { random.nextBytes(it) }
        user.token = bytes.joinToString("") { "%02x".format(it) }
        user.tokenExpires = now.plusMinutes(store.sessionMinutes)
        return user.token
    }

    private fun hash(userId: String, mpin: String): String =
        MessageDigest.getInstance("SHA-256").digest("${userId.uppercase()}:$mpin".toByteArray())
            .joinToString("") { "%02x".format(it) }

    // ------------------------------------------------------------------------- today, approver

    private fun signInStatus(c: Call): JsonObject {
        val user = self(c) ?: return failure("Not authorised")
        c.s("FIREBASE_TKN").takeIf { it.isNotEmpty() }?.let { user.fcmToken = it }
        val r = store.currentRecord(user, c.today)
        return success("SUCCESS", "").apply {
            addProperty("ATTENDANCE_TIME", r?.signIn?.format(STD) ?: "")
            addProperty("LATEMARKSTATUS", r?.late ?: "")
            addProperty("LOGGEDINLOCATION", r?.signInLocation ?: "")
            addProperty("LOGGEDOUT_TIME", r?.signOut?.format(STD) ?: "")
            addProperty("LOGGEDOUT_LOCATION", r?.signOutLocation ?: "")
            addProperty("NIGHT_SHIFT_FLAG", user.nightShift)
        }
    }

    private fun approver(c: Call): JsonObject {
        val user = self(c) ?: return failure("Not authorised")
        val manager = store.user(user.manager)
        return success("SUCCESS", "").apply { addProperty("APPROVER", manager?.let { "'${it.id} - ${it.name}'" } ?: "") }
    }

    /** The user the request is about, when it is the signed-in user. */
    private fun self(c: Call): User? = c.user?.takeIf { c.s("USERID").isEmpty() || c.s("USERID").equals(it.id, true) }

    // ----------------------------------------------------------------------- offices, marking

    private fun geoLocation(c: Call): JsonObject = success("SUCCESS", "").apply {
        add("GELOCATION", JsonArray().apply {
            store.offices.forEach { o ->
                add(JsonObject().apply {
                    addProperty("LATITUDE", o.latitude)
                    addProperty("LONGITUDE", o.longitude)
                    addProperty("OFFICE_LOCATION", o.name)
                })
            }
        })
    }

    private fun markAttendance(c: Call): JsonObject {
        val user = self(c) ?: return failure("Not authorised")
        val at = parseDateTime(c.s("ATTENDANCEDATETIME")) ?: return failure("Invalid attendance time")
        if (at.toLocalDate() != c.today) return failure("Attendance can be marked only for today")
        val place = c.s("LOCATION_NAME")
        if (place.equals(OUTSIDE, true)) {
            if (user.exception != "Yes") return failure("You are not allowed to mark attendance outside office premises")
        } else {
            val office = store.office(place) ?: return failure("Unknown office location")
            val lat = c.s("LATITUDE").toDoubleOrNull()
            val lon = c.s("LONGITUDE").toDoubleOrNull()
            if (lat == null || lon == null) return failure("Unable to capture GPS location. Please try again.")
            val metres = AttendanceStore.distance(office.latitude.toDouble(), office.longitude.toDouble(), lat, lon)
            val limit = if (office.radius > 0) office.radius else store.defaultRadius
            if (metres > limit) {
                return failure("Your current location is not within office premise. Distance=${"%.2f".format(Locale.US, metres)} M")
            }
        }
        return when (c.s("LOGIN_LOGOUT")) {
            "LOGIN" -> {
                if (store.record(user.id, c.today)?.signIn != null) return failure("Your time in is already marked for today")
                val r = Attendance(user.id, c.today).also { store.attendance.add(it) }
                r.signIn = at
                r.signInLocation = place
                r.signInLatitude = c.s("LATITUDE")
                r.signInLongitude = c.s("LONGITUDE")
                r.signInDevice = c.s("DEVICEID")
                r.late = if (at.toLocalTime().isAfter(store.lateAfter)) "Y" else "N"
                success("INSERTED_SUCCESSFULLY", if (r.late == "Y") "Time in marked (late)" else "Time in marked")
                    .apply { addProperty("TRACKING_STATUS", user.tracking) }
            }
            "LOGOUT" -> {
                val r = store.currentRecord(user, c.today) ?: return failure("Please mark your time in first")
                val signIn = r.signIn
                if (signIn == null || !at.isAfter(signIn)) return failure("Time out must be after time in")
                r.signOut = at
                r.signOutLocation = place
                r.signOutLatitude = c.s("LATITUDE")
                r.signOutLongitude = c.s("LONGITUDE")
                r.signOutDevice = c.s("DEVICEID")
                success("INSERTED_SUCCESSFULLY", "Time out marked").apply { addProperty("TRACKING_STATUS", "N") }
            }
            else -> failure("Invalid LOGIN_LOGOUT value")
        }
    }

    private fun checkUserLocation(c: Call): JsonObject {
        val user = self(c) ?: return failure("Not authorised")
        store.pings.add(LocationPing(user.id, c.now, c.s("LATITUDE"), c.s("LONGITUDE"), c.s("DISTANCE"), c.s("STATUS")))
        // tracking goes on while the day is open for a user tracked at all
        val open = store.currentRecord(user, c.today)?.let { it.signIn != null && it.signOut == null } == true
        return success("SUCCESS", "Location saved").apply { addProperty("ENABLE_TRACKING", if (user.tracking == "Y" && open) "Y" else "N") }
    }

    // -------------------------------------------------------------------- month, team, holidays

    private fun monthlyView(c: Call, employee: Boolean): JsonObject {
        val viewer = c.user ?: return failure("Not authorised")
        val user = store.user(c.s("USERID")) ?: return failure("Invalid User ID")
        val allowed = if (employee) user.manager.equals(viewer.id, true) else user === viewer
        if (!allowed) return failure("Not authorised")
        val month = c.s("month").toIntOrNull()
        val year = c.s("year").toIntOrNull()
        if (month == null || month !in 1..12 || year == null) return failure("Invalid month")
        val first = LocalDate.of(year, month, 1)
        val leaveDays = HashMap<LocalDate, Leave>()
        for (l in store.leaves.filter { it.userId == user.id && it.counts }) {
            for (d in store.workingDays(user, l.from, l.to)) leaveDays[d] = l
        }
        val rows = JsonArray()
        for (day in generateSequence(first) { it.plusDays(1) }.takeWhile { it.month == first.month }) {
            val r = store.record(user.id, day)
            val l = leaveDays[day]
            if (r == null && l == null) continue
            rows.add(JsonObject().apply {
                addProperty("LEAVE_DATE", l?.let { day.atStartOfDay().format(STD) } ?: "")
                addProperty("LEAVE_FLAG", if (l != null) "Y" else "N")
                addProperty("LEAVE_TYPE", l?.type?.code ?: "")
                addProperty("LOGGEDIN_DEVICEID", r?.signInDevice ?: "")
                addProperty("LOGGEDIN_LATITUDE", r?.signInLatitude ?: "")
                addProperty("LOGGEDIN_LONGITUTDE", r?.signInLongitude ?: "")
                addProperty("LOGGEDOUT_DEVICEID", r?.signOutDevice ?: "")
                addProperty("LOGGEDOUT_LATITUDE", r?.signOutLatitude ?: "")
                addProperty("LOGGEDOUT_LONGITUDE", r?.signOutLongitude ?: "")
                addProperty("NAME", user.name)
                addProperty("NIGHT_SHIFT_FLAG", user.nightShift)
                addProperty("REPORTING_MANAGER", user.manager)
                addProperty("SIGNIN_LOCATION", r?.signInLocation ?: "")
                // a leave-only day carries the leave day at midnight, as every row has a sign-in time
                addProperty("SIGNINTIME", (r?.signIn ?: day.atStartOfDay()).format(STD))
                addProperty("SIGNOUT_LOCATION", r?.signOutLocation ?: "")
                addProperty("SIGNOUTTIME", r?.signOut?.format(STD) ?: "")
                addProperty("USERID", user.id)
            })
        }
        return success("SUCCESS", "").apply { add("MONTHLY_VIEW", rows) }
    }

    private fun employeeList(c: Call): JsonObject {
        val manager = c.user ?: return failure("Not authorised")
        if (!c.s("REPORTING_MANAGER_ID").equals(manager.id, true)) return failure("Not authorised")
        return success("SUCCESS", "").apply {
            add("USER_DETAILS", JsonArray().apply {
                store.reportees(manager.id).forEach { u ->
                    add(JsonObject().apply { addProperty("NAME", u.name); addProperty("USERID", u.id) })
                }
            })
        }
    }

    private fun holidayList(c: Call): JsonObject {
        val year = c.s("year").toIntOrNull() ?: return failure("Invalid year")
        return success("SUCCESS", "").apply {
            add("HOLIDAYDETAILS", JsonArray().apply {
                store.holidays(c.s("statename"), year).forEach { (day, name) ->
                    add(JsonObject().apply { addProperty("DATE", day.atStartOfDay().format(US)); addProperty("HOLIDAY_NAME", name) })
                }
            })
        }
    }

    private fun teamStatus(c: Call): JsonObject {
        val manager = c.user ?: return failure("Not authorised")
        if (!c.s("REPORTING_MANAGER_ID").equals(manager.id, true)) return failure("Not authorised")
        val day = parseDate(c.s("DATE")) ?: return failure("Invalid date")
        val events = ArrayList<Triple<LocalDateTime, User, Pair<String, String>>>()
        for (u in store.reportees(manager.id)) {
            val r = store.record(u.id, day) ?: continue
            r.signIn?.let { events.add(Triple(it, u, "LOGIN" to r.signInLocation)) }
            r.signOut?.let { events.add(Triple(it, u, "LOGOUT" to r.signOutLocation)) }
        }
        return success("SUCCESS", "").apply {
            add("USER_DETAILS", JsonArray().apply {
                events.sortedByDescending { it.first }.forEach { (at, u, what) ->
                    add(JsonObject().apply {
                        addProperty("ATTENDANCE_TIME", at.format(TEAM))
                        addProperty("FLAG", what.first)
                        addProperty("LOCATION_NAME", what.second)
                        addProperty("NAME", u.name)
                        addProperty("REPORTING_MANAGER", manager.name)
                        addProperty("USERID", u.id)
                    })
                }
            })
        }
    }

    // ------------------------------------------------------------------------ modify requests

    private fun insertModify(c: Call): JsonObject {
        val user = self(c) ?: return failure("Not authorised")
        if (user.manager.isEmpty() || !c.s("APPROVER_ID").equals(user.manager, true)) return failure("Invalid approver")
        val signIn = parseDateTime(c.s("SIGNIN_DATETIME")) ?: return failure("Invalid sign in time")
        val signOut = parseDateTime(c.s("SIGNOUT_DATETIME")) ?: return failure("Invalid sign out time")
        if (!signOut.isAfter(signIn)) return failure("Sign in time should be less than Sign out time.")
        val day = signIn.toLocalDate()
        if (day.isAfter(c.today)) return failure("Attendance cannot be modified for a future date")
        if (c.s("REASON").isBlank()) return failure("Reason can not be empty")
        if (store.modifyRequests.any { it.userId == user.id && it.date == day && it.status == "Pending" }) {
            return failure("A request for this date is already pending")
        }
        store.newModifyRequest(user, day, signIn, signOut, c.s("REASON"), c.now)
        return success("Inserted", "Request sent for approval")
    }

    private fun modifyJson(m: ModifyRequest) = JsonObject().apply {
        addProperty("APPLICATION_DATE", m.date.atStartOfDay().format(US))
        addProperty("NAME", store.user(m.userId)?.name ?: "")
        addProperty("REASON", m.reason)
        addProperty("SIGNIN_DATETIME", m.signIn.format(US))
        addProperty("SIGNOUT_DATETIME", m.signOut.format(US))
        addProperty("SR_NO", m.srNo.toString())
        addProperty("STATUS", m.status)
        addProperty("USERID", m.userId)
    }

    private fun modifyList(c: Call): JsonObject {
        val user = c.user ?: return failure("Not authorised")
        val day = parseDate(c.s("APPLICATION_DATE")) ?: return failure("Invalid date")
        val list = store.modifyRequests.filter {
            it.date == day && it.status == "Pending" && it.approverId.equals(c.s("APPROVER_ID"), true) &&
                (it.userId == user.id || it.approverId.equals(user.id, true))
        }
        return success("SUCCESS", "").apply { add("GetModifyAttendanceList", JsonArray().apply { list.forEach { add(modifyJson(it)) } }) }
    }

    private fun cancelModify(c: Call): JsonObject {
        val user = self(c) ?: return failure("Not authorised")
        val day = parseDate(c.s("APPLICATION_DATE")) ?: return failure("Invalid date")
        val m = store.modifyRequests.firstOrNull { it.userId == user.id && it.date == day && it.status == "Pending" }
            ?: return failure("No pending request for this date")
        m.status = "Cancelled"
        return success("SUCCESS", "Request cancelled successfully")
    }

    private fun pendingForApproval(c: Call): JsonObject {
        val manager = self(c) ?: return failure("Not authorised")
        val list = store.modifyRequests.filter { it.status == "Pending" && it.approverId.equals(manager.id, true) }
        return success("SUCCESS", "").apply { add("GetModifyAttendanceList", JsonArray().apply { list.forEach { add(modifyJson(it)) } }) }
    }

    /** Approves or rejects one modify request; null when done, else why not. */
    private fun decideModify(approver: User, srNo: String, flag: String, remarks: String): String? {
        val m = store.modifyRequests.firstOrNull { it.srNo.toString() == srNo.trim() } ?: return "Request $srNo not found"
        if (!m.approverId.equals(approver.id, true)) return "Request $srNo is not pending with you"
        if (m.status != "Pending") return "Request $srNo is not pending"
        when {
            flag.equals("Approve", true) -> {
                val r = store.record(m.userId, m.date) ?: Attendance(m.userId, m.date).also { store.attendance.add(it) }
                if (r.signIn == null) r.signInLocation = MODIFIED
                if (r.signOut == null) r.signOutLocation = MODIFIED
                r.signIn = m.signIn
                r.signOut = m.signOut
                r.late = if (m.signIn.toLocalTime().isAfter(store.lateAfter)) "Y" else "N"
                m.status = "Approved"
            }
            flag.equals("Reject", true) -> {
                if (remarks.isBlank()) return "Remarks are required to reject"
                m.status = "Rejected"
            }
            else -> return "Invalid action"
        }
        m.remarks = remarks
        return null
    }

    private fun approveRejectAttendance(c: Call): JsonObject {
        val approver = c.user?.takeIf { it.id.equals(c.s("APPROVER_ID"), true) } ?: return failure("Not authorised")
        val why = decideModify(approver, c.s("SR_NO"), c.s("FLAG"), c.s("REMARKS"))
        if (why != null) return failure(why)
        val done = if (c.s("FLAG").equals("Approve", true)) "Approved" else "Rejected"
        return success("$done successfully", "Request $done")
    }

    private fun approveRejectAttendanceBulk(c: Call): JsonObject {
        val approver = c.user?.takeIf { it.id.equals(c.s("APPROVER_ID"), true) } ?: return failure("Not authorised")
        val ids = c.s("SR_NO").split(",").map { it.trim() }.filter { it.isNotEmpty() }
        if (ids.isEmpty()) return failure("No request selected")
        val refused = ids.mapNotNull { decideModify(approver, it, c.s("FLAG"), c.s("REMARKS")) }
        if (refused.size == ids.size) return failure(refused.joinToString("; "))
        val done = if (c.s("FLAG").equals("Approve", true)) "approved" else "rejected"
        return success("${ids.size - refused.size} request(s) $done successfully", refused.joinToString("; "))
    }

    // ---------------------------------------------------------------------------------- leaves

    private fun allLeaveTypes(c: Call): JsonObject = success("SUCCESS", "").apply {
        add("GetLeaveType", JsonArray().apply {
            store.leaveTypes.forEach { t -> add(JsonObject().apply { addProperty("LEAVE_NAME", t.name); addProperty("LEAVE_TYPE", t.code) }) }
        })
    }

    private fun numberOfDays(c: Call): JsonObject {
        val user = self(c) ?: return failure("Not authorised")
        val from = parseDate(c.s("FROM_DATE")) ?: return failure("Invalid from date")
        val to = parseDate(c.s("TO_DATE")) ?: return failure("Invalid to date")
        if (to.isBefore(from)) return failure("To Date should be equal or greater than From Date")
        return success("SUCCESS", "").apply { addProperty("COUNT_IN_DAYS", store.workingDays(user, from, to).size.toString()) }
    }

    private fun applyLeave(c: Call): JsonObject {
        val user = self(c) ?: return failure("Not authorised")
        if (user.manager.isEmpty() || !c.s("APPROVER_ID").equals(user.manager, true)) return failure("Invalid approver")
        val type = store.leaveType(c.s("LEAVE_TYPE")) ?: return failure("Invalid leave type")
        val from = parseDate(c.s("FROM_DATE")) ?: return failure("Invalid from date")
        val to = parseDate(c.s("TO_DATE")) ?: return failure("Invalid to date")
        if (to.isBefore(from)) return failure("To Date should be equal or greater than From Date")
        if (c.s("REASON").isBlank()) return failure("Reason can not be empty")
        val days = store.workingDays(user, from, to).size
        if (days == 0) return failure("The selected dates have no working day")
        val modifying = when (c.s("FLAG")) {
            "Applied" -> null
            "Modified" -> store.leaves.firstOrNull { it.srNo.toString() == c.s("SR_NO") && it.userId == user.id }
                ?.takeIf { it.status == "Applied" } ?: return failure("Only an applied leave can be modified")
            else -> return failure("Invalid FLAG")
        }
        if (store.leaves.any { it !== modifying && it.userId == user.id && it.active && !it.to.isBefore(from) && !it.from.isAfter(to) }) {
            return failure("A leave is already applied for these dates")
        }
        if (days > store.balance(user.id, type, from.year, except = modifying, withPending = true)) {
            return failure("Insufficient ${type.name} balance")
        }
        if (modifying == null) {
            store.newLeave(user, type, from, to, days, c.s("REASON"))
            return success("SUCCESS", "Leave applied successfully")
        }
        modifying.type = type
        modifying.from = from
        modifying.to = to
        modifying.days = days
        modifying.reason = c.s("REASON")
        modifying.approverId = user.manager
        return success("SUCCESS", "Leave modified successfully")
    }

    private fun leaveJson(l: Leave, withUser: Boolean) = JsonObject().apply {
        addProperty("FROM_DATE", l.from.atStartOfDay().format(US))
        addProperty("LEAVE_TYPE", l.type.name)
        if (withUser) addProperty("NAME", store.user(l.userId)?.name ?: "")
        addProperty("NO_OF_DAYS", l.days.toString())
        addProperty("REASON", l.reason)
        addProperty("SR_NO", l.srNo.toString())
        addProperty("STATUS", l.status)
        addProperty("TO_DATE", l.to.atStartOfDay().format(US))
        if (withUser) addProperty("USERID", l.userId)
    }

    private fun myLeaves(c: Call): JsonObject {
        val user = self(c) ?: return failure("Not authorised")
        return success("SUCCESS", "").apply {
            add("GetLeaveApplicationDetailsList", JsonArray().apply {
                store.leaves.filter { it.userId == user.id }.sortedByDescending { it.srNo }.forEach { add(leaveJson(it, false)) }
            })
        }
    }

    /** delete_leave takes back an applied leave; reverse_leave asks the approver to undo an approved one. */
    private fun withdrawLeave(c: Call, reverse: Boolean): JsonObject {
        val user = c.user ?: return failure("Not authorised")
        val l = store.leaves.firstOrNull { it.srNo.toString() == c.s("SR_NO") && it.userId == user.id }
            ?: return failure("Leave not found")
        if (reverse) {
            if (l.status != "Approved") return failure("Only an approved leave can be reversed")
            if (c.s("REASON").isBlank()) return failure("Reason can not be empty")
            l.status = "REVERSED"
            l.remarks = c.s("REASON")
            return success("SUCCESS", "Leave reversal sent for approval")
        }
        if (l.status != "Applied") return failure("Only an applied leave can be cancelled")
        l.status = "DELETED"
        l.remarks = c.s("REASON")
        return success("SUCCESS", "Leave cancelled")
    }

    private fun leavesToApprove(c: Call): JsonObject {
        val approver = c.user?.takeIf { it.id.equals(c.s("APPROVER_USERID"), true) } ?: return failure("Not authorised")
        return success("SUCCESS", "").apply {
            add("GetLeaveApplicationDetailsforApprover", JsonArray().apply {
                store.leaves.filter { it.approverId.equals(approver.id, true) && (it.status == "Applied" || it.status == "REVERSED") }
                    .forEach { add(leaveJson(it, true)) }
            })
        }
    }

    /** Applies one decision; null when done, else why not. */
    private fun decideLeave(approver: User, srNo: String, action: String, remarks: String): String? {
        val l = store.leaves.firstOrNull { it.srNo.toString() == srNo.trim() } ?: return "Leave $srNo not found"
        if (!l.approverId.equals(approver.id, true)) return "Leave $srNo is not pending with you"
        val next = when (action.uppercase()) {
            "APPROVE" -> "Approved".takeIf { l.status == "Applied" }
            "REJECT" -> "Rejected".takeIf { l.status == "Applied" }
            "REVERSE-APPROVE" -> "REVERSE-APPROVED".takeIf { l.status == "REVERSED" }
            "REVERSE-REJECT" -> "REVERSE-REJECTED".takeIf { l.status == "REVERSED" }
            else -> return "Invalid action"
        } ?: return "Leave $srNo is ${l.status}"
        if (next == "Approved" && l.days > store.balance(l.userId, l.type, l.from.year)) return "Insufficient ${l.type.name} balance for leave $srNo"
        if ((next == "Rejected" || next == "REVERSE-REJECTED") && remarks.isBlank()) return "Remarks are required to reject"
        l.status = next
        l.remarks = remarks
        return null
    }

    private fun approveRejectLeave(c: Call): JsonObject {
        val approver = c.user?.takeIf { it.id.equals(c.s("APPROVER_ID"), true) } ?: return failure("Not authorised")
        val why = decideLeave(approver, c.s("SR_NO"), c.s("APPROVE_REJECT"), c.s("APPROVER_REMARKS"))
        return if (why == null) success("success", "Leave updated") else failure(why)
    }

    private fun approveRejectLeaveBulk(c: Call): JsonObject {
        val approver = c.user?.takeIf { it.id.equals(c.s("APPROVER_ID"), true) } ?: return failure("Not authorised")
        val ids = c.s("SR_NO").split(",").map { it.trim() }.filter { it.isNotEmpty() }
        if (ids.isEmpty()) return failure("No leave selected")
        val refused = ids.mapNotNull { decideLeave(approver, it, c.s("FLAG"), c.s("REMARKS")) }
        if (refused.size == ids.size) return failure(refused.joinToString("; "))
        return success("success", "${ids.size - refused.size} leave(s) updated" + refused.joinToString("") { "; $it" })
    }

    private fun leaveBalances(c: Call): JsonObject {
        val user = self(c) ?: return failure("Not authorised")
        val year = c.s("YEAR").toIntOrNull() ?: return failure("Invalid year")
        return success("SUCCESS", "").apply {
            add("GetLeaveType", JsonArray().apply {
                store.leaveTypes.forEach { t ->
                    add(JsonObject().apply {
                        addProperty("LEAVE_TYPE", t.name)
                        addProperty("NO_OF_BALANCE_LEAVE", store.balance(user.id, t, year).toString())
                        addProperty("NO_OF_LEAVE", t.entitlement.toString())
                    })
                }
            })
        }
    }

    companion object {
        const val HOST = "uat.company.example"
        const val API = "/AMSApi/api/AttendanceEnc/"
        private const val OUTSIDE = "Outside LOC"
        private const val MODIFIED = "Modified"
        private val GSON = GsonBuilder().disableHtmlEscaping().create()
        private val STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss")
        private val STD = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        private val US = DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm:ss a", Locale.US)
        private val TEAM = DateTimeFormatter.ofPattern("yyyy-MM-dd H:mm:ss")

        fun success(msg: String, desc: String) = JsonObject().apply { addProperty("MSG", msg); addProperty("DESC", desc) }
        fun failure(desc: String) = success("FAILED", desc)

        private fun JsonObject.s(key: String): String = get(key)?.takeIf { it.isJsonPrimitive }?.asString ?: ""

        private val DATE = Regex("(\\d{4})-(\\d{1,2})-(\\d{1,2})")
        private val DATE_TIME = Regex("(\\d{4})-(\\d{1,2})-(\\d{1,2})\\s+(\\d{1,2}):(\\d{2})(?::(\\d{2}))?(?::\\d{1,3})?")

        /** yyyy-MM-dd HH:mm:ss, with the client's variants (two spaces; a :SSS tail and a space). */
        fun parseDateTime(s: String): LocalDateTime? = DATE_TIME.matchEntire(s.trim())?.groupValues?.let {
            runCatching { LocalDateTime.of(it[1].toInt(), it[2].toInt(), it[3].toInt(), it[4].toInt(), it[5].toInt(), it[6].ifEmpty { "0" }.toInt()) }.getOrNull()
        }

        /** yyyy-MM-dd or the unpadded yyyy-M-d. */
        fun parseDate(s: String): LocalDate? = DATE.matchEntire(s.trim())?.groupValues?.let {
            runCatching { LocalDate.of(it[1].toInt(), it[2].toInt(), it[3].toInt()) }.getOrNull()
        }

        private fun shape(vararg keys: String) = JsonObject().apply {
            addProperty("MSG", "")
            addProperty("DESC", "")
            for (k in keys) if (k.startsWith("[")) add(k.substring(1), JsonArray()) else addProperty(k, "")
        }

        private fun anon(vararg keys: String, textMsg: Boolean = false, h: AttendanceBackend.(Call) -> JsonObject) =
            Endpoint(false, textMsg, shape(*keys), h)

        private fun session(vararg keys: String, textMsg: Boolean = false, h: AttendanceBackend.(Call) -> JsonObject) =
            Endpoint(true, textMsg, shape(*keys), h)

        private val LOGIN_KEYS = arrayOf("RESOURCE_NAME", "GROUP", "DISTANCE", "EXCEPTION", "STATE",
            "PM_Intern_Designation_flag", "BankEmp_flag")

        /** Endpoint name → session needed, whether a failure's text goes in MSG (the app shows MSG there), reply keys. */
        private val ENDPOINTS: Map<String, Endpoint> = mapOf(
            "ValidateUser" to anon(*LOGIN_KEYS, textMsg = true) { login(it, checkFlag = false) },
            "ValidateUser_V1" to anon(*LOGIN_KEYS, textMsg = true) { login(it, checkFlag = true) },
            "GenerateMPin" to anon("token") { generateMpin(it) },
            "VerifyMPin" to anon("token") { verifyMpin(it) },
            "GetSigninStatus" to session("ATTENDANCE_TIME", "LATEMARKSTATUS", "LOGGEDINLOCATION", "LOGGEDOUT_TIME",
                "LOGGEDOUT_LOCATION", "NIGHT_SHIFT_FLAG") { signInStatus(it) },
            "GetApprover" to session("APPROVER") { approver(it) },
            "GetGeoLocation" to session("[GELOCATION", textMsg = true) { geoLocation(it) },
            "MarkAttendance" to session("TRACKING_STATUS") { markAttendance(it) },
            "CheckUserLocation" to session("ENABLE_TRACKING") { checkUserLocation(it) },
            "GetMonthlyView" to session("[MONTHLY_VIEW") { monthlyView(it, employee = false) },
            "GetEmployeeMonthlyView" to session("[MONTHLY_VIEW") { monthlyView(it, employee = true) },
            "GETEMPLOYEELIST" to session("[USER_DETAILS") { employeeList(it) },
            "GetHolidayList" to session("[HOLIDAYDETAILS") { holidayList(it) },
            "InsertForgotSignInOut" to session { insertModify(it) },
            "GetModifyAttendanceList" to session("[GetModifyAttendanceList") { modifyList(it) },
            "CANCEL_MODIFY_ATTENDANCE_REQUEST" to session { cancelModify(it) },
            "GetPendingForApprovalList" to session("[GetModifyAttendanceList") { pendingForApproval(it) },
            "ApproveRejectAttendance" to session("[LIST") { approveRejectAttendance(it) },
            "ApproveRejectAttendance_Bulk" to session("[LIST") { approveRejectAttendanceBulk(it) },
            "GET_ALL_LEAVE_TYPE" to session("[GetLeaveType") { allLeaveTypes(it) },
            "get_number_of_days" to session("COUNT_IN_DAYS") { numberOfDays(it) },
            "LEAVE_APPLY_BY_USER" to session("[ApplyLeave") { applyLeave(it) },
            "get_leave_application_details" to session("[GetLeaveApplicationDetailsList") { myLeaves(it) },
            "delete_leave" to session(textMsg = true) { withdrawLeave(it, reverse = false) },
            "reverse_leave" to session(textMsg = true) { withdrawLeave(it, reverse = true) },
            "get_leave_application_details_forapprove" to session("[GetLeaveApplicationDetailsforApprover") { leavesToApprove(it) },
            "approve_reject_leave" to session(textMsg = true) { approveRejectLeave(it) },
            "ApproveRejectLeave_bulk" to session("[LIST") { approveRejectLeaveBulk(it) },
            "get_leavetype" to session("[GetLeaveType") { leaveBalances(it) },
            "GetSignInOutNotification" to session("[USER_DETAILS") { teamStatus(it) },
        )

        @Volatile private var shared: AttendanceBackend? = null

        /**
         * The instance the app reaches at https://uat.company.example: started once (HTTPS, port
         * 443 of a loopback address picked at random, so runs side by side do not collide) and
         * the host name pointed at it again on every call.
         */
        @JvmStatic
        @Synchronized
        fun startForApp(): AttendanceBackend {
            val backend = shared ?: AttendanceBackend().also { it.listen(null, 443, tls = true); shared = it }
            StandInTls.pointHosts(backend.server!!.address.address, listOf(HOST))
            return backend
        }

        /** Binds the given address, or a random 127.x.y.z one (tried again if taken). */
        private fun AttendanceBackend.listen(address: InetAddress?, port: Int, tls: Boolean): InetSocketAddress {
            var tries = 0
            while (true) {
                val a = address ?: InetAddress.getByAddress(byteArrayOf(127, (1 + random.nextInt(254)).toByte(),
                    (1 + random.nextInt(254)).toByte(), (1 + random.nextInt(254)).toByte()))
                try {
                    return start(InetSocketAddress(a, port), tls)
                } catch (e: BindException) {
                    if (address != null || ++tries > 20) throw e
                }
            }
        }

        @JvmStatic
        fun main(args: Array<String>) {
            var port = 443
            var address: InetAddress? = null
            var tls = true
            var i = 0
            while (i < args.size) {
                when (args[i]) {
                    "--port" -> port = args[++i].toInt()
                    "--address" -> address = InetAddress.getByName(args[++i])
                    "--plain" -> tls = false
                    "--data" -> System.setProperty("attendance.data", args[++i])
                    "--live-version" -> System.setProperty("attendance.androidVersionLive", args[++i])
                    else -> error("unknown option ${args[i]}")
                }
                i++
            }
            val backend = AttendanceBackend()
            val bound = backend.listen(address, port, tls)
            StandInTls.pointHosts(bound.address, listOf(HOST))
            println("Attendance backend stand-in: ${if (tls) "https" else "http"}://$HOST on ${bound.address.hostAddress}:${bound.port}" +
                " (hosts file: ${System.getProperty("jdk.net.hosts.file") ?: "not set"}), live version " +
                backend.versionFile()["androidVersionLive"].asString)
        }
    }
}
