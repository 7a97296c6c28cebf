package com.cyralia.iciciattendance.data.remote

import android.app.Application
import org.robolectric.RuntimeEnvironment
import attendancebackend.AttendanceBackend
import com.cyralia.iciciattendance.di.NetworkModule
import com.cyralia.iciciattendance.modules.approvals.ApproveAttendanceBulkRequest
import com.cyralia.iciciattendance.modules.approvals.ApproveRejectAttendanceRequest
import com.cyralia.iciciattendance.modules.approvals.PendingForApprovalRequest
import com.cyralia.iciciattendance.modules.attendancehistory.AttendanceHistoryRequest
import com.cyralia.iciciattendance.modules.attendancehistory.GetEmployeeMonthlViewRequest
import com.cyralia.iciciattendance.modules.attendancehistory.forgotsigninout.CancelModifyAttendanceRequest
import com.cyralia.iciciattendance.modules.attendancehistory.forgotsigninout.ModifyAttendanceRequest
import com.cyralia.iciciattendance.modules.attendancehistory.forgotsigninout.RequestForgotSignInOut
import com.cyralia.iciciattendance.modules.leavemanagement.ApplyLeaveRequest
import com.cyralia.iciciattendance.modules.leavemanagement.ApproveLeaveBulkRequest
import com.cyralia.iciciattendance.modules.leavemanagement.ApproveRejectLeaveRequest
import com.cyralia.iciciattendance.modules.leavemanagement.GetLeaveAppDetailsRequest
import com.cyralia.iciciattendance.modules.leavemanagement.GetLeaveTypeRequest
import com.cyralia.iciciattendance.modules.leavemanagement.GetNoofDaysRequest
import com.cyralia.iciciattendance.modules.leavemanagement.LeaveDetailsForApproveRequest
import com.cyralia.iciciattendance.modules.leavemanagement.ReverseLeaveRequest
import com.cyralia.iciciattendance.modules.login.GetSignInStatusRequest
import com.cyralia.iciciattendance.modules.login.LoginRequestNew
import com.cyralia.iciciattendance.modules.markattendance.MarkAttendanceRequest
import com.cyralia.iciciattendance.modules.mpin.MpinRequest
import com.cyralia.iciciattendance.modules.signstatus.SignInStatusRequest
import com.cyralia.iciciattendance.util.Constants
import com.cyralia.iciciattendance.util.EncryptionUtil
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Response

/**
 * The app's client (NetworkModule's Retrofit services, DecryptInterceptor, EncryptionUtil with the
 * crypto.xml values) against the attendance backend stand-in at https://uat.company.example.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AttendanceBackendTest {
    private lateinit var backend: AttendanceBackend
    private val api: ApiService by lazy {
        NetworkModule.provideApiService(NetworkModule.provideRetrofit(NetworkModule.okHttpClient2!!,
            NetworkModule.provideConverterFactory(), NetworkModule.provideScalarsConverterFactory()))
    }
    private val today = LocalDate.now()

    @Before
    fun setUp() {
        backend = AttendanceBackend.startForApp().apply { reset() }
        EncryptionUtil.EncryptionUtil(RuntimeEnvironment.getApplication())
    }

    /** Calls as the given user (the Auth_Token the interceptor adds is made from Constants.userId). */
    private fun call(user: String, block: suspend ApiService.() -> Response<ResponseBody>): JSONObject {
        Constants.setUserId(user)
        return runBlocking { JSONObject(api.block().body()!!.string()) }
    }

    private fun login(user: String, password: String) = call(user) {
        loginNew(LoginRequestNew(user + "device1", EncryptionUtil.encryptStringValidate("AB:CD:EF"), password, "fcm-$user", user))
    }

    /** Password login, then a new MPIN; returns the session token. */
    private fun session(user: String, password: String, mpin: String = "1357"): String {
        assertEquals("AUTHENTICATE_SUCCESS", login(user, password).getString("MSG"))
        return call(user) { setMpin(MpinRequest("ATTENDANCEENC", "", mpin, "15", "Android", user)) }.getString("token")
    }

    private fun mark(user: String, token: String, time: String, inOut: String, place: String, lat: String, lon: String) =
        call(user) { markAttendance(MarkAttendanceRequest("$today $time", lat, lon, user, user + "device1", inOut, place, "Pixel", user, token)) }

    @Test
    fun loginMpinAndSessionRules() {
        val refused = login("E1001", "wrong")
        assertEquals("Invalid User ID or Password", refused.getString("MSG"))
        val ok = login("E1001", "Asha@2024")
        assertEquals("AUTHENTICATE_SUCCESS", ok.getString("MSG"))
        assertEquals("Asha Rao|500|No|Maharashtra|No", listOf("RESOURCE_NAME", "DISTANCE", "EXCEPTION", "STATE", "PM_Intern_Designation_flag").joinToString("|") { ok.getString(it) })

        val set = call("E1001") { setMpin(MpinRequest("ATTENDANCEENC", "", "1357", "15", "Android", "E1001")) }
        assertEquals("SUCCESS", set.getString("MSG"))
        val wrongMpin = call("E1001") { validateMpin(MpinRequest("ATTENDANCEENC", "", "2468", "15", "Android", "E1001")) }
        assertEquals("Invalid MPIN", wrongMpin.getString("DESC"))
        val verified = call("E1001") { validateMpin(MpinRequest("ATTENDANCEENC", "", "1357", "15", "Android", "E1001")) }
        assertEquals("AUTHENTICATE_SUCCESS", verified.getString("MSG"))

        // the token from setting the MPIN is stale once the MPIN is entered again
        val stale = call("E1001") { getSignInStatus(GetSignInStatusRequest("fcm", "E1001", set.getString("token"), "E1001")) }
        assertEquals("Invalid Token", stale.getString("DESC"))
        val status = call("E1001") { getSignInStatus(GetSignInStatusRequest("fcm", "E1001", verified.getString("token"), "E1001")) }
        assertEquals("SUCCESS", status.getString("MSG"))
        assertEquals("", status.getString("ATTENDANCE_TIME"))

        // without the user in Constants no Auth_Token goes out, and the server refuses the call
        Constants.setUserId("")
        assertEquals(401, runBlocking { api.getSignInStatus(GetSignInStatusRequest("fcm", "E1001", verified.getString("token"), "E1001")) }.code())
    }

    @Test
    fun markAttendanceRulesAndTeamStatus() {
        val asha = session("E1001", "Asha@2024")
        val far = mark("E1001", asha, "09:00:00", "LOGIN", "Mumbai Head Office", "19.0860", "72.8777")
        assertTrue(far.getString("DESC"), far.getString("DESC").startsWith("Your current location is not within office premise"))
        assertEquals("FAILED", mark("E1001", asha, "09:00:00", "LOGIN", "Outside LOC", "19.0", "72.8").getString("MSG"))
        assertEquals("INSERTED_SUCCESSFULLY", mark("E1001", asha, "09:00:00", "LOGIN", "Mumbai Head Office", "19.0770", "72.8780").getString("MSG"))
        assertEquals("FAILED", mark("E1001", asha, "09:05:00", "LOGIN", "Mumbai Head Office", "19.0770", "72.8780").getString("MSG"))
        assertEquals("INSERTED_SUCCESSFULLY", mark("E1001", asha, "18:10:00", "LOGOUT", "Mumbai Head Office", "19.0770", "72.8780").getString("MSG"))

        // an exception user marks from anywhere; after 09:45 the time-in is late
        val vikram = session("E1002", "Vikram@2024")
        assertEquals("INSERTED_SUCCESSFULLY", mark("E1002", vikram, "10:30:00", "LOGIN", "Outside LOC", "18.9", "73.1").getString("MSG"))
        val late = call("E1002") { getSignInStatus(GetSignInStatusRequest("fcm", "E1002", vikram, "E1002")) }
        assertEquals("Y|$today 10:30:00|", listOf("LATEMARKSTATUS", "ATTENDANCE_TIME", "LOGGEDOUT_TIME").joinToString("|") { late.getString(it) })
        val onTime = call("E1001") { getSignInStatus(GetSignInStatusRequest("fcm", "E1001", asha, "E1001")) }
        assertEquals("N|$today 18:10:00", onTime.getString("LATEMARKSTATUS") + "|" + onTime.getString("LOGGEDOUT_TIME"))

        val ravi = session("M2001", "Ravi@2024")
        val team = call("M2001") { getSignStatusByManagerId(SignInStatusRequest("M2001", today.toString(), "M2001", ravi)) }
            .getJSONArray("USER_DETAILS")
        assertEquals("E1001 LOGOUT,E1002 LOGIN,E1001 LOGIN",
            (0 until team.length()).joinToString(",") { team.getJSONObject(it).let { e -> e.getString("USERID") + " " + e.getString("FLAG") } })
    }

    @Test
    fun modifyRequestsApprovedIntoTheMonth() {
        val day = today.minusDays(1)
        val asha = session("E1001", "Asha@2024")
        fun request(user: String, token: String, reason: String) = call(user) {
            forgotSignInOut(RequestForgotSignInOut("Ravi Kumar", "M2001", "", reason, "$day 09:10:00:000 ", "$day 18:20:00:000 ", user, user, token))
        }
        assertEquals("Inserted", request("E1001", asha, "Forgot to sign in").getString("MSG"))
        assertEquals("FAILED", request("E1001", asha, "Again").getString("MSG"))
        val listed = call("E1001") { getModifyAttendanceList(ModifyAttendanceRequest("M2001", day.toString(), "E1001", asha)) }
            .getJSONArray("GetModifyAttendanceList").getJSONObject(0)
        assertEquals("Forgot to sign in", listed.getString("REASON"))
        assertEquals("SUCCESS", call("E1001") { cancelModifyAttendance(CancelModifyAttendanceRequest(day.toString(), "E1001", "E1001", asha)) }.getString("MSG"))
        assertEquals("Inserted", request("E1001", asha, "Forgot to sign in").getString("MSG"))

        val ravi = session("M2001", "Ravi@2024")
        val pending = call("M2001") { getPendingForApprovalList(PendingForApprovalRequest("M2001", "M2001", ravi)) }.getJSONArray("GetModifyAttendanceList")
        assertEquals(1, pending.length())
        val srNo = pending.getJSONObject(0).getString("SR_NO")
        // only the approver decides
        val vikram = session("E1002", "Vikram@2024")
        assertEquals("FAILED", call("E1002") { approveRejectAttendance(ApproveRejectAttendanceRequest("E1002", "Approve", "ok", srNo, "E1001", "E1002", vikram)) }.getString("MSG"))
        val approved = call("M2001") { approveRejectAttendance(ApproveRejectAttendanceRequest("M2001", "Approve", "ok", srNo, "E1001", "M2001", ravi)) }
        assertTrue(approved.getString("MSG").contains("success", true))

        val month = "%02d".format(day.monthValue)
        val own = call("E1001") { getMonthlyAttendance(AttendanceHistoryRequest(month, "E1001", day.year.toString(), "E1001", asha)) }.getJSONArray("MONTHLY_VIEW")
        val row = (0 until own.length()).map { own.getJSONObject(it) }.single { it.getString("SIGNINTIME").startsWith(day.toString()) }
        assertEquals("$day 09:10:00|$day 18:20:00", row.getString("SIGNINTIME") + "|" + row.getString("SIGNOUTTIME"))
        val byManager = call("M2001") { getEmployeeMOnthlyView(GetEmployeeMonthlViewRequest("M2001", month, ravi, "E1001", day.year.toString())) }
        assertEquals(own.length(), byManager.getJSONArray("MONTHLY_VIEW").length())
        assertEquals("FAILED", call("E1002") { getEmployeeMOnthlyView(GetEmployeeMonthlViewRequest("E1002", month, vikram, "E1001", day.year.toString())) }.getString("MSG"))

        // bulk: a reject needs remarks
        request("E1002", vikram, "Network down")
        val other = day.minusDays(1)
        call("E1001") { forgotSignInOut(RequestForgotSignInOut("Ravi Kumar", "M2001", "", "Late entry", "$other 09:00:00:000 ", "$other 18:00:00:000 ", "E1001", "E1001", asha)) }
        val ids = call("M2001") { getPendingForApprovalList(PendingForApprovalRequest("M2001", "M2001", ravi)) }.getJSONArray("GetModifyAttendanceList")
            .let { a -> (0 until a.length()).joinToString("") { a.getJSONObject(it).getString("SR_NO") + "," } }
        assertEquals("FAILED", call("M2001") { approveAttendanceBulk(ApproveAttendanceBulkRequest("M2001", "Reject", "", ids, "M2001", ravi)) }.getString("MSG"))
        assertEquals("2 request(s) rejected successfully", call("M2001") { approveAttendanceBulk(ApproveAttendanceBulkRequest("M2001", "Reject", "No proof", ids, "M2001", ravi)) }.getString("MSG"))
    }

    @Test
    fun leaveBalanceAndApprovals() {
        val asha = session("E1001", "Asha@2024")
        // Monday 3 June 2030 to Sunday 9 June: the second Saturday and the Sunday are off
        assertEquals("5", call("E1001") { getNoofDays(GetNoofDaysRequest("2030-6-3", "2030-6-9", "E1001", "E1001", asha)) }.getString("COUNT_IN_DAYS"))
        fun apply(type: String, from: String, to: String, flag: String = "Applied", srNo: String = "0") = call("E1001") {
            applyLeave(ApplyLeaveRequest("M2001", flag, from, type, "0", "Family function", srNo, to, "E1001", "E1001", asha))
        }
        assertEquals("SUCCESS", apply("AL", "2030-6-3", "2030-6-9").getString("MSG"))
        assertEquals("A leave is already applied for these dates", apply("SL", "2030-6-7", "2030-6-7").getString("DESC"))
        assertEquals("Insufficient Comp Off balance", apply("CO", "2030-7-1", "2030-7-3").getString("DESC"))
        fun mine() = call("E1001") { getLeaveApplicationDetails(GetLeaveAppDetailsRequest("E1001", "E1001", asha)) }
            .getJSONArray("GetLeaveApplicationDetailsList").getJSONObject(0)
        assertEquals("Annual Leave|5|Applied|06/03/2030 12:00:00 AM", mine().let { listOf("LEAVE_TYPE", "NO_OF_DAYS", "STATUS", "FROM_DATE").joinToString("|") { k -> it.getString(k) } })
        assertEquals("SUCCESS", call("E1001") { deleteLeave(ReverseLeaveRequest("Plans changed", mine().getString("SR_NO"), "E1001", asha)) }.getString("MSG"))
        assertEquals("DELETED", mine().getString("STATUS"))
        assertEquals("SUCCESS", apply("AL", "2030-6-3", "2030-6-9").getString("MSG"))
        val srNo = mine().getString("SR_NO")

        val ravi = session("M2001", "Ravi@2024")
        val toApprove = call("M2001") { getLeaveApplicationDetailsforApprove(LeaveDetailsForApproveRequest("M2001", "M2001", ravi)) }
            .getJSONArray("GetLeaveApplicationDetailsforApprover")
        assertEquals("E1001 Applied", toApprove.getJSONObject(0).let { it.getString("USERID") + " " + it.getString("STATUS") })
        fun decide(action: String) = call("M2001") { approveRejectLeave(ApproveRejectLeaveRequest(action, "M2001", "ok", srNo, "", "M2001", ravi)) }
        assertEquals("success", decide("APPROVE").getString("MSG"))
        fun balance() = call("E1001") { getLeaveType(GetLeaveTypeRequest("E1001", "2030", "E1001", asha)) }.getJSONArray("GetLeaveType")
            .getJSONObject(0).getString("NO_OF_BALANCE_LEAVE")
        assertEquals("13", balance())

        // an approved leave is reversed only when the approver agrees; then the days come back
        assertEquals("SUCCESS", call("E1001") { reverseLeave(ReverseLeaveRequest("Cancelled trip", srNo, "E1001", asha)) }.getString("MSG"))
        assertEquals("13", balance())
        assertEquals("success", decide("REVERSE-APPROVE").getString("MSG"))
        assertEquals("18", balance())

        apply("AL", "2030-8-5", "2030-8-6")
        apply("SL", "2030-9-2", "2030-9-2")
        val ids = call("M2001") { getLeaveApplicationDetailsforApprove(LeaveDetailsForApproveRequest("M2001", "M2001", ravi)) }
            .getJSONArray("GetLeaveApplicationDetailsforApprover").let { a -> (0 until a.length()).joinToString("") { a.getJSONObject(it).getString("SR_NO") + "," } }
        assertEquals("2 leave(s) updated", call("M2001") { approveLeaveBulk(ApproveLeaveBulkRequest("M2001", "APPROVE", "ok", ids, "M2001", ravi)) }.getString("DESC"))
        assertEquals("16", balance())
    }
}
