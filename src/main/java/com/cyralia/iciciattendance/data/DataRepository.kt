/*
 * Serves as the app's single point of data access: network operations go to the remote data source
 * and come back as cold flows, while session and user settings are read from and written to shared
 * preferences. Each remote method builds a flow that does nothing until it is collected. On
 * collection it runs the request through the inherited safeApiCall on the IO dispatcher and emits
 * one NetworkResult wrapping the raw response body. Preference accessors pass straight through
 * with no caching here, so every read goes back to the preference source. setUserInfo is the one
 * place that fills several preference fields at once after login.
 */
package com.cyralia.iciciattendance.data

import retrofit2.Call
import timber.log.Timber
import com.cyralia.iciciattendance.data.local.ILocalDataSource
import com.cyralia.iciciattendance.data.local.shardpref.ISharedPrefDataSource
import com.cyralia.iciciattendance.data.remote.BaseApiResponse
import com.cyralia.iciciattendance.data.remote.IRemoteDataSource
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
import com.cyralia.iciciattendance.util.Constants
import okhttp3.ResponseBody
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Extends BaseApiResponse to inherit safeApiCall, and implements IRepository. The data sources are
 * supplied by the caller and held for the repository's lifetime. remoteDataSource is internal, so
 * code in the same module can reach the remote source directly and skip the NetworkResult
 * wrapping.
 */
class DataRepository(
    internal val remoteDataSource: IRemoteDataSource,
    private val localDataSource: ILocalDataSource,
    private val sharedPrefDataSource: ISharedPrefDataSource,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseApiResponse(), IRepository {


    /**
     * Nothing is sent when this returns; the request goes out each time the returned flow is
     * collected, so collecting it twice submits the leave application twice. Every flow-returning
     * method below follows this same pattern.
     */
    override suspend fun applyLeave(applyLeaveRequest: ApplyLeaveRequest): Flow<NetworkResult<ResponseBody>> {
        // flowOn below moves only this upstream block onto the IO dispatcher; the collector keeps
        // its own context, so it can update UI state directly from the emitted value.
        return flow {
            // Exactly one value is emitted, the NetworkResult that safeApiCall builds from the
            // remote call, and then the flow completes.
            emit(safeApiCall {
                remoteDataSource.applyLeave(applyLeaveRequest)
            })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The whole bulk request goes out as a single remote call, so the caller gets one result for
     * every entry it carries, not one per entry.
     */
    override suspend fun approveAttendanceBulk(approveAttendanceBulkRequest: ApproveAttendanceBulkRequest): Flow<NetworkResult<ResponseBody>> {
        return flow {
            emit(safeApiCall {
                remoteDataSource.approveAttendanceBulk(approveAttendanceBulkRequest)
            })
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun approveLeaveBulk(approveLeaveBulkRequest: ApproveLeaveBulkRequest): Flow<NetworkResult<ResponseBody>> {
        return flow {
            emit(safeApiCall {
                remoteDataSource.approveLeaveBulk(approveLeaveBulkRequest)
            })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Approving and rejecting share one method; which of the two happens is carried in the request
     * object, not chosen by this repository.
     */
    override suspend fun approveRejectAttendance(approveRejectAttendanceRequest: ApproveRejectAttendanceRequest): Flow<NetworkResult<ResponseBody>> {
        return flow {
            emit(safeApiCall {
                remoteDataSource.approveRejectAttendance(approveRejectAttendanceRequest)
            })
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun approveRejectLeave(approveRejectLeaveRequest: ApproveRejectLeaveRequest): Flow<NetworkResult<ResponseBody>> {
        return flow {
            emit(safeApiCall {
                remoteDataSource.approveRejectLeave(approveRejectLeaveRequest)
            })
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun cancelModifyAttendance(cancelModifyAttendanceRequest: CancelModifyAttendanceRequest): Flow<NetworkResult<ResponseBody>> {
        return flow {
            emit(safeApiCall {
                remoteDataSource.cancelModifyAttendance(cancelModifyAttendanceRequest)
            })
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun checkUserLocation(checkUserLocationRequest: CheckUserLocationRequest): Flow<NetworkResult<ResponseBody>> {
        // This line logs when the flow is built, not when the location check is sent, so it
        // appears even if the flow is never collected.
        Timber.d("Service is running datarepo...")
        return flow {
            emit(safeApiCall {
                remoteDataSource.checkUserLocation(checkUserLocationRequest)

            })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Delegates entirely to the preference source; no remote or local data source call is made, so
     * nothing is sent to the server here.
     */
    override fun clearUserInfo() {
        sharedPrefDataSource.clearUserInfo()
    }

    /**
     * Takes the same request type as reverseLeave but calls a different remote method, so the two
     * are not interchangeable even with identical input.
     */
    override suspend fun deleteLeave(reverseLeaveRequest: ReverseLeaveRequest): Flow<NetworkResult<ResponseBody>> {
        return flow {
            emit(safeApiCall {
                remoteDataSource.deleteLeave(reverseLeaveRequest)
            })
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun forgotSignInOut(requestForgotSignInOut: RequestForgotSignInOut): Flow<NetworkResult<ResponseBody>> {
        return flow {
            emit(safeApiCall {
                remoteDataSource.forgotSignInOut(requestForgotSignInOut)
            })
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun getAllLeaveTypes(getAllLeaveTypesRequest: GetAllLeaveTypesRequest): Flow<NetworkResult<ResponseBody>> {
        return flow {
            emit(safeApiCall {
                remoteDataSource.getAllLeaveTypes(getAllLeaveTypesRequest)
            })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The only remote call here with no request argument, so nothing from the stored session is
     * passed in by this method.
     */
    override suspend fun getAppVersion(): Flow<NetworkResult<ResponseBody>> {
        return flow {
            emit(safeApiCall {
                remoteDataSource.getAppVersion()

            })
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun getApprover(approverRequest: ApproverRequest): Flow<NetworkResult<ResponseBody>> {
        return flow {
            emit(safeApiCall {
                remoteDataSource.getApprover(approverRequest)

            })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The return type is a non-null String, so an approver that was never stored comes back as
     * whatever default the preference source gives, never as null.
     */
    override fun getApproverId(): String = sharedPrefDataSource.approverId

    override fun setApproverId(approverId: String) {
        sharedPrefDataSource.approverId = approverId
    }

    override fun getApproverName(): String = sharedPrefDataSource.approverName

    override fun setApproverName(approverName: String) {
        sharedPrefDataSource.approverName = approverName
    }

    /**
     * This class has no setter for this flag; it writes it only in setUserInfo, from the login
     * response.
     */
    override fun getBankEmpFlag(): String = sharedPrefDataSource.bankEmpFlag

    // Read back from the shared preferences it is stored in, so the device id outlives a restart
    override fun getDeviceId(): String = sharedPrefDataSource.deviceId

    override fun setDeviceId(deviceId: String) {
        sharedPrefDataSource.deviceId = deviceId
    }

    /**
     * Held as a String taken from the login response, so a caller that needs a number must parse
     * it and must handle a response that carried no distance.
     */
    override fun getDistance(): String = sharedPrefDataSource.distance

    override suspend fun getEmployeeList(getEmployeeListRequest: GetEmployeeListRequest): Flow<NetworkResult<ResponseBody>> {
        return flow {
            emit(safeApiCall {
                remoteDataSource.getEmployeeList(getEmployeeListRequest)
            })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The spelling matches the IRepository and IRemoteDataSource methods it overrides and calls,
     * so renaming it means renaming all three together.
     */
    override suspend fun getEmployeeMOnthlyView(getEmployeeMonthlViewRequest: GetEmployeeMonthlViewRequest): Flow<NetworkResult<ResponseBody>> {
        return flow {
            emit(safeApiCall {
                remoteDataSource.getEmployeeMOnthlyView(getEmployeeMonthlViewRequest)
            })
        }.flowOn(Dispatchers.IO)
    }

    override fun getExceptionFlag(): String = sharedPrefDataSource.exceptionFlag

    override fun setExceptionFlag(flag: String) {
        sharedPrefDataSource.exceptionFlag = flag
    }

    override fun getFcmToken(): String = sharedPrefDataSource.fcmToken

    /**
     * Only stored locally; nothing in this class sends the token to the server.
     */
    override fun setFcmToken(fcmToken: String) {
        sharedPrefDataSource.fcmToken = fcmToken
    }

    override suspend fun getGeoLocation(getGeoLocationRequest: GetGeoLocationRequest): Flow<NetworkResult<ResponseBody>> {
        return flow {
            emit(safeApiCall {
                remoteDataSource.getGeoLocation(getGeoLocationRequest)

            })
        }.flowOn(Dispatchers.IO)
    }

    override fun getGroup(): String = sharedPrefDataSource.group

    /**
     * Reads one stored string, unlike getHolidays below, which fetches from the remote source;
     * this class does not keep the two in step.
     */
    override fun getHoliday(): String = sharedPrefDataSource.holiday

    override fun setHoliday(holiday: String) {
        sharedPrefDataSource.holiday = holiday
    }

    override suspend fun getHolidays(getHolidayRequest: GetHolidayRequest): Flow<NetworkResult<ResponseBody>> {
        return flow {
            emit(safeApiCall {
                remoteDataSource.getHolidays(getHolidayRequest)
            })
        }.flowOn(Dispatchers.IO)
    }

    override fun getInternFlag(): String = sharedPrefDataSource.internFlag

    /**
     * Reads the flag that setUserInfo sets to true; this class has no call that sets it back to
     * false.
     */
    override fun getIsLoggedIn(): Boolean = sharedPrefDataSource.getIsLoggedIn()

    override fun getIsMpin(): Boolean = sharedPrefDataSource.getIsMpin()

    override fun setIsMpin(isMpin: Boolean) {
        sharedPrefDataSource.setIsMpin(isMpin)
    }

    override suspend fun getLeaveApplicationDetails(getLeaveAppDetailsRequest: GetLeaveAppDetailsRequest): Flow<NetworkResult<ResponseBody>> {
        return flow {
            emit(safeApiCall {
                remoteDataSource.getLeaveApplicationDetails(getLeaveAppDetailsRequest)
            })
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun getLeaveDetailsForApprove(leaveDetailsForApproveRequest: LeaveDetailsForApproveRequest): Flow<NetworkResult<ResponseBody>> {
        return flow {
            emit(safeApiCall {
                remoteDataSource.getLeaveDetailsForApprove(leaveDetailsForApproveRequest)
            })
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun getLeaveType(getLeaveTypeRequest: GetLeaveTypeRequest): Flow<NetworkResult<ResponseBody>> {
        return flow {
            emit(safeApiCall {
                remoteDataSource.getLeaveType(getLeaveTypeRequest)
            })
        }.flowOn(Dispatchers.IO)
    }

    override fun getMockFlag(): String = sharedPrefDataSource.mockFlag

    override fun setMockFlag(flag: String) {
        sharedPrefDataSource.mockFlag = flag
    }

    override suspend fun getModifyAttendanceList(modifyAttendanceRequest: ModifyAttendanceRequest): Flow<NetworkResult<ResponseBody>> {
        return flow {
            emit(safeApiCall {
                remoteDataSource.getModifyAttendanceList(modifyAttendanceRequest)
            })
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun getMonthlyAttendance(attendanceHistoryRequest: AttendanceHistoryRequest): Flow<NetworkResult<ResponseBody>> {
        return flow {
            emit(safeApiCall {
                remoteDataSource.getMonthlyAttendance(attendanceHistoryRequest)
            })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Local read only; validateMpin is the call that checks a PIN against the server.
     */
    override fun getMpin(): String = sharedPrefDataSource.mpin

    /**
     * Stores the MPIN locally only; the overload taking an MpinRequest is the one that sends it to
     * the server, and neither calls the other.
     */
    override fun setMpin(mpin: String) {
        sharedPrefDataSource.mpin = mpin
    }

    /**
     * Same pattern as the other remote calls: the count comes back unparsed in the response body,
     * and the caller has to read it from there.
     */
    override suspend fun getNoofDays(getNoofDaysRequest: GetNoofDaysRequest): Flow<NetworkResult<ResponseBody>> {
        return flow {
            emit(safeApiCall {
                remoteDataSource.getNoofDays(getNoofDaysRequest)
            })
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun getPendingForApprovalList(pendingForApprovalRequest: PendingForApprovalRequest): Flow<NetworkResult<ResponseBody>> {
        return flow {
            emit(safeApiCall {
                remoteDataSource.getPendingForApprovalList(pendingForApprovalRequest)
            })
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun getSignInStatus(getSignInStatusRequest: GetSignInStatusRequest): Flow<NetworkResult<ResponseBody>> {
        return flow {
            emit(safeApiCall {
                remoteDataSource.getSignInStatus(getSignInStatusRequest)
            })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Takes a SignInStatusRequest, a different type from the GetSignInStatusRequest used by
     * getSignInStatus above, and calls a different remote method.
     */
    override suspend fun getSignStatusByManagerId(signInStatusRequest: SignInStatusRequest): Flow<NetworkResult<ResponseBody>> {
        return flow {
            emit(safeApiCall {
                remoteDataSource.getSignStatusByManagerId(signInStatusRequest)
            })
        }.flowOn(Dispatchers.IO)
    }

    override fun getStateName(): String = sharedPrefDataSource.stateName

    override fun setStateName(stateName: String) {
        sharedPrefDataSource.stateName = stateName
    }

    /**
     * The token is stored and returned as given; this class never attaches it to any request
     * itself.
     */
    override fun getToken(): String = sharedPrefDataSource.token

    override fun setToken(token: String) {
        sharedPrefDataSource.token = token
    }

    override fun getUserCode(): String = sharedPrefDataSource.userCode

    override fun setUserCode(userCode: String) {
        sharedPrefDataSource.userCode = userCode
    }

    /**
     * Like getUserId below, this class writes it only in setUserInfo; the name is kept as it is so
     * that it still overrides IRepository.
     */
    override fun getUserFullnam(): String = sharedPrefDataSource.userFullnam

    override fun getUserId(): String = sharedPrefDataSource.userId

    /**
     * Neither login method stores anything. The caller has to read the response and hand a
     * LoginResponse to setUserInfo before the session getters return the user's data.
     */
    override suspend fun login(loginRequest: LoginRequest): Flow<NetworkResult<ResponseBody>> {
        return flow {
            emit(safeApiCall {
                remoteDataSource.login(loginRequest)

            })
        }.flowOn(Dispatchers.IO)
    }


    /**
     * Same flow pattern as login, but it sends a LoginRequestNew to a separate remote method; the
     * two are not fallbacks for each other.
     */
    override suspend fun loginNew(loginRequestNew: LoginRequestNew): Flow<NetworkResult<ResponseBody>> {
        return flow {
            emit(safeApiCall {
                remoteDataSource.loginNew(loginRequestNew)

            })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The flow version of marking attendance; markAttendanceNew below sends the same request type
     * but returns a typed Call instead.
     */
    override suspend fun markAttendance(markAttendanceRequest: MarkAttendanceRequest): Flow<NetworkResult<ResponseBody>> {
        return flow {
            emit(safeApiCall {
                remoteDataSource.markAttendance(markAttendanceRequest)
            })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Returns an unexecuted Retrofit Call rather than a flow. No request is made until the caller
     * runs execute or enqueue, and a Call can run only once. Errors reach the caller through the
     * Call, not through safeApiCall. Because no dispatcher is applied here, execute blocks
     * whichever thread calls it.
     */
    override fun markAttendanceNew(markAttendanceRequest: MarkAttendanceRequest): Call<MarkAttendanceResponse> {
        return remoteDataSource.markAttendanceNew(markAttendanceRequest)
    }

    override suspend fun reverseLeave(reverseLeaveRequest: ReverseLeaveRequest): Flow<NetworkResult<ResponseBody>> {
        return flow {
            emit(safeApiCall {
                remoteDataSource.reverseLeave(reverseLeaveRequest)
            })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Like markAttendanceNew, this hands back a Retrofit Call that the caller must run itself. It
     * is not wrapped in safeApiCall, and unlike checkUserLocation it does not move onto the IO
     * dispatcher.
     */
    override fun sampleCheckLoc(checkUserLocationRequest: CheckUserLocationRequest): Call<CheckUserLocationResponseNew> {
        return remoteDataSource.sampleCheckLoc(checkUserLocationRequest)
    }

    /**
     * Must be called after a successful login before the session getters above return the
     * logged-in user's data.
     */
    override fun setUserInfo(loginResponse: LoginResponse) {
        // username and password are stored as given with no null fallback, unlike the optional
        // fields below, which default to empty strings when the response lacks them.
        sharedPrefDataSource.userId = loginResponse.username
        sharedPrefDataSource.password = loginResponse.password
        sharedPrefDataSource.setUserFullname(loginResponse.RESOURCENAME ?: "")
        sharedPrefDataSource.group = loginResponse.GROUP ?: ""
        sharedPrefDataSource.distance = loginResponse.DISTANCE ?: ""
        sharedPrefDataSource.internFlag = loginResponse.PMInternDesignationFlag ?: ""
        sharedPrefDataSource.bankEmpFlag = loginResponse.bankEmpFlag ?: ""
        // The logged-in flag is written only after all the user fields above have been stored.
        sharedPrefDataSource.setIsLoggedIn(true)
    }

    /**
     * Shares its name with the local setMpin above but sends the PIN to the server; it does not
     * store the PIN locally.
     */
    override suspend fun setMpin(mpinRequest: MpinRequest): Flow<NetworkResult<ResponseBody>> {
        return flow {
            emit(safeApiCall {
                remoteDataSource.setMpin(mpinRequest)
            })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Uses the same MpinRequest type as setMpin; the remote method, not the request, decides
     * whether the PIN is stored or checked.
     */
    override suspend fun validateMpin(mpinRequest: MpinRequest): Flow<NetworkResult<ResponseBody>> {
        return flow {
            emit(safeApiCall {
                remoteDataSource.validateMpin(mpinRequest)
            })
        }.flowOn(Dispatchers.IO)
    }
}
