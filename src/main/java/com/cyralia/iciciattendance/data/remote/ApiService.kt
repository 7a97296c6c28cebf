/*
 * Declares, as a Retrofit interface, the backend endpoints for login, attendance marking and
 * history, leave, approvals, holidays, locations and MPIN. Every method sends one request object
 * with @Body in a POST to a fixed path. Most methods are suspend functions returning
 * Response<ResponseBody>. With that return type, a non-2xx status arrives as a Response instead of
 * an exception, and the raw body is left for the caller to parse. That call shape fits
 * BaseApiResponse.safeApiCall. Two methods return a typed Call instead, and some paths and request
 * types are shared by more than one method.
 */
package com.cyralia.iciciattendance.data.remote

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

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
 * Retrofit generates the implementation from these annotations. The paths have no leading slash,
 * so each one is resolved relative to the base URL's path, and Retrofit rejects a base URL that
 * does not end in a slash.
 */
interface ApiService {

    /**
     * The body is returned unparsed. Response.body() is null on a non-2xx status, and the payload
     * is then in errorBody() instead. A ResponseBody has to be read or closed once to release its
     * connection.
     */
    @POST("ValidateUser")
    suspend fun login(@Body loginRequest: LoginRequest): Response<ResponseBody>

    @POST("GetMonthlyView")
    suspend fun getMonthlyAttendance(@Body attendanceHistoryRequest: AttendanceHistoryRequest)
            : Response<ResponseBody>

    @POST("MarkAttendance")
    suspend fun markAttendance(@Body markAttendanceRequest: MarkAttendanceRequest)
            : Response<ResponseBody>

    /**
     * Posts to the same MarkAttendance path as markAttendance but does not suspend. Nothing is
     * sent until the returned Call is executed or enqueued, and execute() blocks the calling
     * thread. The body is converted to MarkAttendanceResponse by a converter registered on the
     * Retrofit instance, so one that can produce that type must be present.
     */
    @POST("MarkAttendance")
    fun markAttendanceNew(@Body markAttendanceRequest: MarkAttendanceRequest)
            : Call<MarkAttendanceResponse>

    @POST("GetHolidayList")
    suspend fun getHolidays(@Body getHolidayRequest: GetHolidayRequest)
            : Response<ResponseBody>

    @POST("GetApprover")
    suspend fun getApprover(@Body approverRequest: ApproverRequest)
            : Response<ResponseBody>

    /**
     * Sends MpinRequest to GenerateMPin, while validateMpin sends the same type to VerifyMPin, so
     * a field added to MpinRequest reaches both endpoints.
     */
    @POST("GenerateMPin")
    suspend fun setMpin(@Body markAttendanceRequest: MpinRequest)
            : Response<ResponseBody>

    /**
     * Posts LoginRequestNew to ValidateUser_V1, while login posts LoginRequest to ValidateUser;
     * these are two separate endpoints with separate request types.
     */
    @POST("ValidateUser_V1")
    suspend fun loginNew(@Body loginRequestNew: LoginRequestNew)
            : Response<ResponseBody>

    @POST("InsertForgotSignInOut")
    suspend fun forgotSignInOut(@Body requestForgotSignInOut: RequestForgotSignInOut)
            : Response<ResponseBody>

    /**
     * Paths are sent exactly as written. The mixed casing across these endpoints, such as
     * GETEMPLOYEELIST, get_leavetype and GetModifyAttendanceList, has to be kept character for
     * character when editing.
     */
    @POST("GETEMPLOYEELIST")
    suspend fun getEmployeeList(@Body getEmployeeListRequest: GetEmployeeListRequest)
            : Response<ResponseBody>

    @POST("GetEmployeeMonthlyView")
    suspend fun getEmployeeMOnthlyView(@Body getEmployeeMonthlViewRequest: GetEmployeeMonthlViewRequest)
            : Response<ResponseBody>

    @POST("GetSignInOutNotification")
    suspend fun getSignStatusByManagerId(@Body signInStatusRequest: SignInStatusRequest)
            : Response<ResponseBody>

    @POST("GetPendingForApprovalList")
    suspend fun getPendingForApprovalList(@Body pendingForApprovalRequest: PendingForApprovalRequest)
            : Response<ResponseBody>

    @POST("ApproveRejectAttendance")
    suspend fun approveRejectAttendance(@Body approveRejectAttendanceRequest: ApproveRejectAttendanceRequest)
            : Response<ResponseBody>

    @POST("GET_ALL_LEAVE_TYPE")
    suspend fun getAllLeaveTypes(@Body getAllLeaveTypesRequest: GetAllLeaveTypesRequest)
            : Response<ResponseBody>

    @POST("get_leave_application_details")
    suspend fun getLeaveApplicationDetails(@Body getLeaveAppDetailsRequest: GetLeaveAppDetailsRequest)
            : Response<ResponseBody>

    @POST("LEAVE_APPLY_BY_USER")
    suspend fun applyLeave(@Body applyLeaveRequest: ApplyLeaveRequest)
            : Response<ResponseBody>

    @POST("get_leavetype")
    suspend fun getLeaveType(@Body getLeaveTypeRequest: GetLeaveTypeRequest)
            : Response<ResponseBody>

    @POST("reverse_leave")
    suspend fun reverseLeave(@Body reverseLeaveRequest: ReverseLeaveRequest)
            : Response<ResponseBody>

    /**
     * Takes the same ReverseLeaveRequest as reverseLeave but posts it to delete_leave, so changing
     * that request type changes what both endpoints receive.
     */
    @POST("delete_leave")
    suspend fun deleteLeave(@Body reverseLeaveRequest: ReverseLeaveRequest)
            : Response<ResponseBody>

    @POST("GetModifyAttendanceList")
    suspend fun getModifyAttendanceList(@Body modifyAttendanceRequest: ModifyAttendanceRequest)
            : Response<ResponseBody>

    @POST("CANCEL_MODIFY_ATTENDANCE_REQUEST")
    suspend fun cancelModifyAttendance(@Body cancelModifyAttendanceRequest: CancelModifyAttendanceRequest)
            : Response<ResponseBody>

    @POST("GetGeoLocation")
    suspend fun getGeoLocation(@Body getGeoLocationRequest: GetGeoLocationRequest)
            : Response<ResponseBody>

    @POST("get_leave_application_details_forapprove")
    suspend fun getLeaveApplicationDetailsforApprove(@Body leaveDetailsForApproveRequest: LeaveDetailsForApproveRequest)
            : Response<ResponseBody>

    @POST("approve_reject_leave")
    suspend fun approveRejectLeave(@Body approveRejectRequest: ApproveRejectLeaveRequest)
            : Response<ResponseBody>

    @POST("get_number_of_days")
    suspend fun getNoofDays(@Body getNoofDaysRequest: GetNoofDaysRequest)
            : Response<ResponseBody>

    /**
     * The bulk attendance and leave calls post their own request types to
     * ApproveRejectAttendance_Bulk and ApproveRejectLeave_bulk. These are separate from the
     * single-item ApproveRejectAttendanceRequest and ApproveRejectLeaveRequest calls, and the two
     * suffixes differ in case.
     */
    @POST("ApproveRejectAttendance_Bulk")
    suspend fun approveAttendanceBulk(@Body approveAttendanceBulkRequest: ApproveAttendanceBulkRequest)
            : Response<ResponseBody>

    @POST("ApproveRejectLeave_bulk")
    suspend fun approveLeaveBulk(@Body approveLeaveBulkRequest: ApproveLeaveBulkRequest)
            : Response<ResponseBody>

    @POST("CheckUserLocation")
    suspend fun checkUserLocation(@Body checkUserLocationRequest: CheckUserLocationRequest)
            : Response<ResponseBody>

    @POST("GetSigninStatus")
    suspend fun getSignInStatus(@Body getSignInStatusRequest: GetSignInStatusRequest)
            : Response<ResponseBody>

    /**
     * Same CheckUserLocation path as checkUserLocation, but the result is a Call converted to
     * CheckUserLocationResponseNew rather than a raw body. It runs only when executed or enqueued.
     */
    @POST("CheckUserLocation")
    fun sampleCheckLoc(@Body checkUserLocationRequest: CheckUserLocationRequest)
            : Call<CheckUserLocationResponseNew>

    @POST("VerifyMPin")
    suspend fun validateMpin(@Body mpinRequest: MpinRequest)
            : Response<ResponseBody>


}
