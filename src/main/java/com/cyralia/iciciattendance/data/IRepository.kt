/*
 * Declares one data-layer contract that both keeps session values and sends the app's server
 * requests. Session values go through plain synchronous getters and setters, most of them typed
 * String. Every suspend request takes one request object and returns a Flow of NetworkResult
 * around a raw ResponseBody, so parsing the body is left to the caller. Exactly two calls return a
 * Retrofit Call with a typed response instead. setUserInfo, which takes a LoginResponse, is the
 * link from the request side to the stored values.
 */
package com.cyralia.iciciattendance.data

import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

import com.cyralia.iciciattendance.data.remote.NetworkResult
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
import com.cyralia.iciciattendance.modules.login.LoginResponse
import com.cyralia.iciciattendance.modules.markattendance.GetGeoLocationRequest
import com.cyralia.iciciattendance.modules.markattendance.MarkAttendanceRequest
import com.cyralia.iciciattendance.modules.markattendance.map.MarkAttendanceResponse
import com.cyralia.iciciattendance.modules.mpin.MpinRequest
import com.cyralia.iciciattendance.modules.signstatus.SignInStatusRequest

interface IRepository {

    /**
     * Each getter returns a non-null String, so an implementation has to supply some value even
     * when nothing has been stored, and callers cannot use null to detect absence.
     */
    fun getToken(): String
    fun setToken(token: String)
    fun getStateName(): String
    fun setStateName(stateName: String)
    fun getUserCode(): String
    fun setUserCode(userCode: String)
    fun getApproverId(): String
    fun setApproverId(approverId: String)
    fun getApproverName(): String
    fun setApproverName(approverName: String)
    fun getFcmToken(): String
    fun setFcmToken(fcmToken: String)
    /**
     * getGroup and getDistance have no setter here, so they are read-only through this interface;
     * the same holds for getBankEmpFlag, getInternFlag, getIsLoggedIn, getUserFullnam and
     * getUserId.
     */
    fun getGroup(): String
    fun getDistance(): String
    fun getMpin(): String
    fun setMpin(mpin: String)
    fun getBankEmpFlag(): String
    /**
     * The mock and exception flags are typed String rather than Boolean, so callers compare text
     * values, and this interface does not define which values they take.
     */
    fun getMockFlag(): String
    fun setMockFlag(mockFlag: String)
    fun getExceptionFlag(): String
    fun setExceptionFlag(exceptionFlag: String)
    fun getHoliday(): String
    fun setHoliday(holiday: String)
    fun getInternFlag(): String
    fun getDeviceId(): String
    fun setDeviceId(deviceId: String)

    /**
     * Unlike the flag getters above, this one and getIsLoggedIn are typed Boolean.
     */
    fun getIsMpin(): Boolean
    fun setIsMpin(isMpin: Boolean)

    fun getIsLoggedIn(): Boolean

    fun getUserFullnam(): String
    fun getUserId(): String

    /**
     * Each request below is a suspend function that returns a Flow, so its result is seen only by
     * collecting it inside a coroutine; NetworkResult carries the outcome, and the ResponseBody
     * still has to be parsed by the caller.
     */
    suspend fun login(loginAPIRequest: LoginRequest): Flow<NetworkResult<ResponseBody>>

    /**
     * getAppVersion is the only request here that takes no argument.
     */
    suspend fun getAppVersion(): Flow<NetworkResult<ResponseBody>>
    suspend fun getNoofDays(api: GetNoofDaysRequest): Flow<NetworkResult<ResponseBody>>
    /**
     * setUserInfo is synchronous and takes an already parsed LoginResponse, while login returns a
     * raw body, so a caller parses that body before passing the result here.
     */
    fun setUserInfo(data: LoginResponse)
    suspend fun forgotSignInOut(api: RequestForgotSignInOut): Flow<NetworkResult<ResponseBody>>
    suspend fun markAttendance(api_markAttandance: MarkAttendanceRequest): Flow<NetworkResult<ResponseBody>>

    suspend fun getGeoLocation(reqBody: GetGeoLocationRequest): Flow<NetworkResult<ResponseBody>>

    /**
     * reverseLeave and deleteLeave accept the same ReverseLeaveRequest type, so the method chosen,
     * not the request object, decides which operation is sent.
     */
    suspend fun reverseLeave(api: ReverseLeaveRequest): Flow<NetworkResult<ResponseBody>>
    suspend fun deleteLeave(api: ReverseLeaveRequest): Flow<NetworkResult<ResponseBody>>

    suspend fun getLeaveApplicationDetails(getLeaveAppDetailsRequest: GetLeaveAppDetailsRequest): Flow<NetworkResult<ResponseBody>>

    suspend fun getMonthlyAttendance(attendanceHistoryRequest: AttendanceHistoryRequest): Flow<NetworkResult<ResponseBody>>
    suspend fun getEmployeeList(api: GetEmployeeListRequest): Flow<NetworkResult<ResponseBody>>
    suspend fun getEmployeeMOnthlyView(api: GetEmployeeMonthlViewRequest): Flow<NetworkResult<ResponseBody>>

    suspend fun getHolidays(api: GetHolidayRequest): Flow<NetworkResult<ResponseBody>>

    suspend fun getModifyAttendanceList(api: ModifyAttendanceRequest): Flow<NetworkResult<ResponseBody>>
    suspend fun approveAttendanceBulk(api: ApproveAttendanceBulkRequest): Flow<NetworkResult<ResponseBody>>
    suspend fun getPendingForApprovalList(api: PendingForApprovalRequest): Flow<NetworkResult<ResponseBody>>

    suspend fun getSignStatusByManagerId(signInStatusByManagerIdRequest: SignInStatusRequest): Flow<NetworkResult<ResponseBody>>

    suspend fun cancelModifyAttendance(api: CancelModifyAttendanceRequest): Flow<NetworkResult<ResponseBody>>
    suspend fun approveLeaveBulk(api: ApproveLeaveBulkRequest): Flow<NetworkResult<ResponseBody>>
    suspend fun approveRejectLeave(api: ApproveRejectLeaveRequest): Flow<NetworkResult<ResponseBody>>
    suspend fun approveRejectAttendance(api: ApproveRejectAttendanceRequest): Flow<NetworkResult<ResponseBody>>
    suspend fun getLeaveDetailsForApprove(leaveDetailsForApproveRequest: LeaveDetailsForApproveRequest): Flow<NetworkResult<ResponseBody>>

    suspend fun applyLeave(api: ApplyLeaveRequest): Flow<NetworkResult<ResponseBody>>
    suspend fun getLeaveType(api: GetLeaveTypeRequest): Flow<NetworkResult<ResponseBody>>

    suspend fun getAllLeaveTypes(api: GetAllLeaveTypesRequest): Flow<NetworkResult<ResponseBody>>

    /**
     * This overloads the synchronous setMpin(String) above; passing an MpinRequest selects this
     * suspending server call, and validateMpin takes the same request type.
     */
    suspend fun setMpin(api_setMpin: MpinRequest): Flow<NetworkResult<ResponseBody>>
    suspend fun validateMpin(api_validateMpin: MpinRequest): Flow<NetworkResult<ResponseBody>>
    suspend fun getApprover(api_getApprover: ApproverRequest): Flow<NetworkResult<ResponseBody>>

    fun clearUserInfo()
    /**
     * markAttendanceNew and sampleCheckLoc are not suspend and return a Retrofit Call with a typed
     * body, so the caller executes or enqueues it and handles failures without the NetworkResult
     * wrapper.
     */
    fun markAttendanceNew(api_markAttandance: MarkAttendanceRequest): retrofit2.Call<MarkAttendanceResponse>
    fun sampleCheckLoc(body: CheckUserLocationRequest): retrofit2.Call<CheckUserLocationResponseNew>
    /**
     * checkUserLocation takes the same CheckUserLocationRequest as sampleCheckLoc but returns the
     * Flow form with an untyped body.
     */
    suspend fun checkUserLocation(body: CheckUserLocationRequest): Flow<NetworkResult<ResponseBody>>
    suspend fun getSignInStatus(getSignInStatusRequest: GetSignInStatusRequest): Flow<NetworkResult<ResponseBody>>
    /**
     * loginNew takes a LoginRequestNew where login takes a LoginRequest, and both return the same
     * raw-body Flow form.
     */
    suspend fun loginNew(loginRequestNew: LoginRequestNew): Flow<NetworkResult<ResponseBody>>
}
