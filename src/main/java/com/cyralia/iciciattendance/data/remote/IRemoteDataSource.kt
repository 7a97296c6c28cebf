/*
 * Gathers the app's remote calls behind one interface. It repeats the method set of ApiService and
 * adds getAppVersion, whose shape matches MgeniusApiService.getAppVersion, letting callers depend
 * on this type rather than on either Retrofit interface. Each suspend method returns
 * Response<ResponseBody>, so a call to it can be placed directly inside
 * BaseApiResponse.safeApiCall's lambda to get a NetworkResult. markAttendanceNew and
 * sampleCheckLoc return a Call, which safeApiCall does not accept, so the caller must execute or
 * enqueue it. No Retrofit annotations appear here; paths and HTTP methods are declared only in the
 * service interfaces.
 */
package com.cyralia.iciciattendance.data.remote

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response

import com.cyralia.iciciattendance.modules.approvals.ApproveAttendanceBulkRequest
import com.cyralia.iciciattendance.modules.approvals.ApproveRejectAttendanceRequest
import com.cyralia.iciciattendance.modules.approvals.PendingForApprovalRequest
import com.cyralia.iciciattendance.modules.attendancehistory.AttendanceHistoryRequest
import com.cyralia.iciciattendance.modules.attendancehistory.GetEmployeeListRequest
import com.cyralia.iciciattendance.modules.attendancehistory.GetEmployeeMonthlViewRequest
import com.cyralia.iciciattendance.modules.attendancehistory.forgotsigninout.CancelModifyAttendanceRequest
import com.cyralia.iciciattendance.modules.attendancehistory.forgotsigninout.ModifyAttendanceRequest
import com.cyralia.iciciattendance.modules.attendancehistory.forgotsigninout.RequestForgotSignInOut
import com.cyralia.iciciattendance.modules.foregroundService.CheckUserLocationRequest
import com.cyralia.iciciattendance.modules.foregroundService.CheckUserLocationResponseNew
import com.cyralia.iciciattendance.modules.holiday.GetHolidayRequest
import com.cyralia.iciciattendance.modules.leavemanagement.ApplyLeaveRequest
import com.cyralia.iciciattendance.modules.leavemanagement.ApproveLeaveBulkRequest
import com.cyralia.iciciattendance.modules.leavemanagement.ApproveRejectLeaveRequest
import com.cyralia.iciciattendance.modules.leavemanagement.GetAllLeaveTypesRequest
import com.cyralia.iciciattendance.modules.leavemanagement.GetLeaveAppDetailsRequest
import com.cyralia.iciciattendance.modules.leavemanagement.GetLeaveTypeRequest
import com.cyralia.iciciattendance.modules.leavemanagement.GetNoofDaysRequest
import com.cyralia.iciciattendance.modules.leavemanagement.LeaveDetailsForApproveRequest
import com.cyralia.iciciattendance.modules.leavemanagement.ReverseLeaveRequest
import com.cyralia.iciciattendance.modules.login.ApproverRequest
import com.cyralia.iciciattendance.modules.login.GetSignInStatusRequest
import com.cyralia.iciciattendance.modules.login.LoginRequest
import com.cyralia.iciciattendance.modules.login.LoginRequestNew
import com.cyralia.iciciattendance.modules.markattendance.GetGeoLocationRequest
import com.cyralia.iciciattendance.modules.markattendance.MarkAttendanceRequest
import com.cyralia.iciciattendance.modules.markattendance.map.MarkAttendanceResponse
import com.cyralia.iciciattendance.modules.mpin.MpinRequest
import com.cyralia.iciciattendance.modules.signstatus.SignInStatusRequest

/**
 * Apart from getAppVersion, each method has the same parameter and return types as an ApiService
 * method, and mostly the same name. getLeaveDetailsForApprove corresponds to ApiService's
 * getLeaveApplicationDetailsforApprove.
 */
interface IRemoteDataSource {

    suspend fun login(loginRequest: LoginRequest)
            : Response<ResponseBody>

    suspend fun getMonthlyAttendance(attendanceHistoryRequest: AttendanceHistoryRequest)
            : Response<ResponseBody>

    /**
     * markAttendance and markAttendanceNew take the same MarkAttendanceRequest. The first yields
     * the raw Response suited to safeApiCall, and the second yields a typed Call that sends
     * nothing until executed or enqueued.
     */
    suspend fun markAttendance(markAttendanceRequest: MarkAttendanceRequest)
            : Response<ResponseBody>

    fun markAttendanceNew(markAttendanceRequest: MarkAttendanceRequest)
            : Call<MarkAttendanceResponse>

    suspend fun getHolidays(getHolidayRequest: GetHolidayRequest)
            : Response<ResponseBody>

    suspend fun getApprover(approverRequest: ApproverRequest)
            : Response<ResponseBody>

    suspend fun setMpin(mpinRequest: MpinRequest)
            : Response<ResponseBody>

    suspend fun loginNew(loginRequestNew: LoginRequestNew)
            : Response<ResponseBody>

    suspend fun forgotSignInOut(requestForgotSignInOut: RequestForgotSignInOut)
            : Response<ResponseBody>

    suspend fun getEmployeeList(getEmployeeListRequest: GetEmployeeListRequest)
            : Response<ResponseBody>

    suspend fun getEmployeeMOnthlyView(getEmployeeMonthlViewRequest: GetEmployeeMonthlViewRequest)
            : Response<ResponseBody>

    suspend fun getSignStatusByManagerId(signInStatusRequest: SignInStatusRequest)
            : Response<ResponseBody>

    suspend fun getPendingForApprovalList(pendingForApprovalRequest: PendingForApprovalRequest)
            : Response<ResponseBody>

    /**
     * approveRejectAttendance and approveAttendanceBulk take different request types, so single
     * and bulk approval payloads are built separately.
     */
    suspend fun approveRejectAttendance(approveRejectAttendanceRequest: ApproveRejectAttendanceRequest)
            : Response<ResponseBody>

    suspend fun getAllLeaveTypes(getAllLeaveTypesRequest: GetAllLeaveTypesRequest)
            : Response<ResponseBody>

    suspend fun getLeaveApplicationDetails(getLeaveAppDetailsRequest: GetLeaveAppDetailsRequest)
            : Response<ResponseBody>

    suspend fun applyLeave(applyLeaveRequest: ApplyLeaveRequest)
            : Response<ResponseBody>

    suspend fun getLeaveType(getLeaveTypeRequest: GetLeaveTypeRequest)
            : Response<ResponseBody>

    /**
     * reverseLeave and deleteLeave take the same ReverseLeaveRequest. ApiService's methods of the
     * same names post it to reverse_leave and delete_leave respectively.
     */
    suspend fun reverseLeave(reverseLeaveRequest: ReverseLeaveRequest)
            : Response<ResponseBody>

    suspend fun deleteLeave(reverseLeaveRequest: ReverseLeaveRequest)
            : Response<ResponseBody>

    suspend fun getModifyAttendanceList(modifyAttendanceRequest: ModifyAttendanceRequest)
            : Response<ResponseBody>

    suspend fun cancelModifyAttendance(cancelModifyAttendanceRequest: CancelModifyAttendanceRequest)
            : Response<ResponseBody>

    suspend fun getGeoLocation(getGeoLocationRequest: GetGeoLocationRequest)
            : Response<ResponseBody>

    suspend fun getLeaveDetailsForApprove(leaveDetailsForApproveRequest: LeaveDetailsForApproveRequest)
            : Response<ResponseBody>

    suspend fun approveRejectLeave(approveRejectLeaveRequest: ApproveRejectLeaveRequest)
            : Response<ResponseBody>

    suspend fun getNoofDays(getNoofDaysRequest: GetNoofDaysRequest)
            : Response<ResponseBody>

    suspend fun approveAttendanceBulk(approveAttendanceBulkRequest: ApproveAttendanceBulkRequest)
            : Response<ResponseBody>

    suspend fun approveLeaveBulk(approveLeaveBulkRequest: ApproveLeaveBulkRequest)
            : Response<ResponseBody>

    /**
     * checkUserLocation and sampleCheckLoc take the same request. Only sampleCheckLoc gives a Call
     * already typed as CheckUserLocationResponseNew, and checkUserLocation leaves parsing of the
     * raw body to the caller.
     */
    suspend fun checkUserLocation(checkUserLocationRequest: CheckUserLocationRequest)
            : Response<ResponseBody>

    suspend fun getSignInStatus(getSignInStatusRequest: GetSignInStatusRequest)
            : Response<ResponseBody>

    fun sampleCheckLoc(checkUserLocationRequest: CheckUserLocationRequest)
            : Call<CheckUserLocationResponseNew>

    /**
     * validateMpin and setMpin both take MpinRequest. ApiService posts it to VerifyMPin and
     * GenerateMPin respectively.
     */
    suspend fun validateMpin(mpinRequest: MpinRequest)
            : Response<ResponseBody>

    /**
     * The only method without a parameter, and the only one whose counterpart is in
     * MgeniusApiService. That counterpart is a GET of Attendance_Version.txt rather than a POST,
     * and the body is left raw for the caller to read.
     */
    suspend fun getAppVersion()
            : Response<ResponseBody>

}
