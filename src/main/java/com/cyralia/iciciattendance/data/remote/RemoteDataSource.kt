package com.cyralia.iciciattendance.data.remote

import timber.log.Timber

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

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response

/**
 * Pass-through from IRemoteDataSource to the two Retrofit services. Every endpoint goes to
 * apiService except getAppVersion, which goes to mgeniusApiService. No method here catches,
 * retries or inspects results, so HTTP error codes reach the caller inside the returned Response
 * and network failures surface as exceptions at the call site. Bodies stay raw ResponseBody, and
 * parsing is left to callers.
 */
class RemoteDataSource(private val apiService: ApiService,
                       private val mgeniusApiService: MgeniusApiService

) : IRemoteDataSource {

    override suspend fun applyLeave(applyLeaveRequest: ApplyLeaveRequest): Response<ResponseBody?> {
        return apiService.applyLeave(applyLeaveRequest)
    }

    override suspend fun approveAttendanceBulk(approveAttendanceBulkRequest: ApproveAttendanceBulkRequest): Response<ResponseBody?> {
        return apiService.approveAttendanceBulk(approveAttendanceBulkRequest)
    }

    override suspend fun approveLeaveBulk(approveLeaveBulkRequest: ApproveLeaveBulkRequest): Response<ResponseBody?> {
        return apiService.approveLeaveBulk(approveLeaveBulkRequest)
    }

    override suspend fun approveRejectAttendance(approveRejectAttendanceRequest: ApproveRejectAttendanceRequest): Response<ResponseBody?> {
        return apiService.approveRejectAttendance(approveRejectAttendanceRequest)
    }

    override suspend fun approveRejectLeave(approveRejectLeaveRequest: ApproveRejectLeaveRequest): Response<ResponseBody?> {
        return apiService.approveRejectLeave(approveRejectLeaveRequest)
    }

    override suspend fun cancelModifyAttendance(cancelModifyAttendanceRequest: CancelModifyAttendanceRequest): Response<ResponseBody?> {
        return apiService.cancelModifyAttendance(cancelModifyAttendanceRequest)
    }

    override suspend fun checkUserLocation(checkUserLocationRequest: CheckUserLocationRequest): Response<ResponseBody?> {
       // The log line runs on every call, before the request is sent.
       Timber.d("CheckUserLocation is calling...")
        return apiService.checkUserLocation(checkUserLocationRequest)
    }

    /**
     * deleteLeave and reverseLeave take the same ReverseLeaveRequest type but call different
     * service methods, so swapping them changes which server operation runs.
     */
    override suspend fun deleteLeave(reverseLeaveRequest: ReverseLeaveRequest): Response<ResponseBody?> {
        return apiService.deleteLeave(reverseLeaveRequest)
    }

    override suspend fun forgotSignInOut(requestForgotSignInOut: RequestForgotSignInOut): Response<ResponseBody?> {
        return apiService.forgotSignInOut(requestForgotSignInOut)
    }

    override suspend fun getAllLeaveTypes(getAllLeaveTypesRequest: GetAllLeaveTypesRequest): Response<ResponseBody?> {
        return apiService.getAllLeaveTypes(getAllLeaveTypesRequest)
    }

    /**
     * This is the only call with no request argument and the only one routed to mgeniusApiService.
     */
    override suspend fun getAppVersion(): Response<ResponseBody?> {
        return mgeniusApiService.getAppVersion()
    }

    override suspend fun getApprover(approverRequest: ApproverRequest): Response<ResponseBody?> {
        return apiService.getApprover(approverRequest)
    }

    override suspend fun getEmployeeList(getEmployeeListRequest: GetEmployeeListRequest): Response<ResponseBody?> {
        return apiService.getEmployeeList(getEmployeeListRequest)
    }

    override suspend fun getEmployeeMOnthlyView(getEmployeeMonthlViewRequest: GetEmployeeMonthlViewRequest): Response<ResponseBody?> {
        return apiService.getEmployeeMOnthlyView(getEmployeeMonthlViewRequest)
    }

    override suspend fun getGeoLocation(getGeoLocationRequest: GetGeoLocationRequest): Response<ResponseBody?> {
        return apiService.getGeoLocation(getGeoLocationRequest)
    }

    override suspend fun getHolidays(getHolidayRequest: GetHolidayRequest): Response<ResponseBody?> {
        return apiService.getHolidays(getHolidayRequest)
    }

    override suspend fun getLeaveApplicationDetails(getLeaveAppDetailsRequest: GetLeaveAppDetailsRequest): Response<ResponseBody?> {
        return apiService.getLeaveApplicationDetails(getLeaveAppDetailsRequest)
    }

    /**
     * The interface name differs from the service method it calls,
     * getLeaveApplicationDetailsforApprove.
     */
    override suspend fun getLeaveDetailsForApprove(leaveDetailsForApproveRequest: LeaveDetailsForApproveRequest): Response<ResponseBody?> {
        return apiService.getLeaveApplicationDetailsforApprove(leaveDetailsForApproveRequest)
    }

    override suspend fun getLeaveType(getLeaveTypeRequest: GetLeaveTypeRequest): Response<ResponseBody?> {
        return apiService.getLeaveType(getLeaveTypeRequest)
    }

    override suspend fun getModifyAttendanceList(modifyAttendanceRequest: ModifyAttendanceRequest): Response<ResponseBody?> {
        return apiService.getModifyAttendanceList(modifyAttendanceRequest)
    }

    override suspend fun getMonthlyAttendance(attendanceHistoryRequest: AttendanceHistoryRequest): Response<ResponseBody?> {
        return apiService.getMonthlyAttendance(attendanceHistoryRequest)
    }

    override suspend fun getNoofDays(getNoofDaysRequest: GetNoofDaysRequest): Response<ResponseBody?> {
        return apiService.getNoofDays(getNoofDaysRequest)
    }

    override suspend fun getPendingForApprovalList(pendingForApprovalRequest: PendingForApprovalRequest): Response<ResponseBody?> {
        return apiService.getPendingForApprovalList(pendingForApprovalRequest)
    }

    override suspend fun getSignInStatus(getSignInStatusRequest: GetSignInStatusRequest): Response<ResponseBody?> {
        return apiService.getSignInStatus(getSignInStatusRequest)
    }

    override suspend fun getSignStatusByManagerId(signInStatusRequest: SignInStatusRequest): Response<ResponseBody?> {
        return apiService.getSignStatusByManagerId(signInStatusRequest)
    }

    override suspend fun login(loginRequest: LoginRequest): Response<ResponseBody?> {
        return apiService.login(loginRequest)
    }

    /**
     * This is kept separate from login because it takes LoginRequestNew and calls a different
     * service method.
     */
    override suspend fun loginNew(loginRequestNew: LoginRequestNew): Response<ResponseBody?> {
      return apiService.loginNew(loginRequestNew)
    }
    override suspend fun markAttendance(markAttendanceRequest: MarkAttendanceRequest): Response<ResponseBody?> {
        return apiService.markAttendance(markAttendanceRequest)
    }

    /**
     * This is not suspend. It returns an unexecuted Call typed to MarkAttendanceResponse, so the
     * caller must execute or enqueue it, and nothing is sent until then. The log line runs when
     * the Call is built, not when it is sent, and it includes the request's string form.
     */
    override fun markAttendanceNew(markAttendanceRequest: MarkAttendanceRequest): Call<MarkAttendanceResponse> {
        Timber.d("MarkAttendance is calling..."+markAttendanceRequest)
        return apiService.markAttendanceNew(markAttendanceRequest)
    }

    override suspend fun reverseLeave(reverseLeaveRequest: ReverseLeaveRequest): Response<ResponseBody?> {
        return apiService.reverseLeave(reverseLeaveRequest)
    }

    /**
     * This is not suspend either and returns an unexecuted Call typed to
     * CheckUserLocationResponseNew. Unlike checkUserLocation, the request's string form is
     * appended to the log text.
     */
    override fun sampleCheckLoc(checkUserLocationRequest: CheckUserLocationRequest): Call<CheckUserLocationResponseNew> {
        Timber.d("CheckUserLocation is calling..."+checkUserLocationRequest)
        return apiService.sampleCheckLoc(checkUserLocationRequest)
    }

    /**
     * setMpin and validateMpin share MpinRequest and differ only in the service method called.
     */
    override suspend fun setMpin(mpinRequest: MpinRequest): Response<ResponseBody?> {
        return apiService.setMpin(mpinRequest)
    }

    override suspend fun validateMpin(mpinRequest: MpinRequest): Response<ResponseBody?> {
        return apiService.validateMpin(mpinRequest)
    }


}
