/*
 * Sends attendance-history, employee, forgot sign-in/out and modify-attendance requests to the
 * repository and publishes each reply as text in LiveData for the screen to observe. Each request
 * method starts a coroutine in viewModelScope, shows the base progress dialog, collects the
 * repository flow, and writes the string form of each emission's data to its own LiveData. The
 * later members read and write stored session values such as the mpin, tokens, device ID and user
 * IDs directly through the repository.
 */
package com.cyralia.iciciattendance.modules.attendancehistory

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import com.cyralia.iciciattendance.data.IRepository
import com.cyralia.iciciattendance.modules.attendancehistory.forgotsigninout.CancelModifyAttendanceRequest
import com.cyralia.iciciattendance.modules.attendancehistory.forgotsigninout.ModifyAttendanceRequest
import com.cyralia.iciciattendance.modules.attendancehistory.forgotsigninout.RequestForgotSignInOut
import com.cyralia.iciciattendance.modules.base.BaseViewModel
import kotlinx.coroutines.launch

class AttendanceHistoryViewModel(
    private val repository: IRepository,
    application: Application
) : BaseViewModel(application) {

    /**
     * These fields hold unparsed response text. A value is null when an emission carries no data.
     */
    val attendanceHistoryResponse = MutableLiveData<String>()
    val forgotSignInOutResponse = MutableLiveData<String>()
    val modifyAttendanceList = MutableLiveData<String>()
    val cancleModifyRequest = MutableLiveData<String>()
    val employeeList = MutableLiveData<String>()
    val employeeMonthlyAttendance = MutableLiveData<String>()

    /**
     * The returned Job can be cancelled by the caller, and viewModelScope cancels it when the view
     * model is cleared. Because collect runs on the launching main-thread coroutine, setValue is
     * called on the main thread.
     */
    fun getMonthlyAttendance(attendanceHistoryRequest: AttendanceHistoryRequest) = viewModelScope.launch {
        showProgressDialog(true)
        repository.getMonthlyAttendance(attendanceHistoryRequest).collect {
            // The dialog is hidden on every emission. If the flow finishes without emitting, the
            // dialog stays shown.
            showProgressDialog(false)
            attendanceHistoryResponse.setValue(it.data?.string())
        }
    }

    // Unlike getMonthlyAttendance, does not hide the progress dialog when the result arrives.
    fun getMonthlyAttendanceWithContinueLoader(attendanceHistoryRequest: AttendanceHistoryRequest) = viewModelScope.launch {
        showProgressDialog(true)
        repository.getMonthlyAttendance(attendanceHistoryRequest).collect {
            // The dialog stays visible until another method here, such as getEmployeeList, calls
            // showProgressDialog(false).
            attendanceHistoryResponse.setValue(it.data?.string())
        }
    }

    fun getEmployeeList(getEmployeeListRequest: GetEmployeeListRequest) = viewModelScope.launch {
        showProgressDialog(true)
        repository.getEmployeeList(getEmployeeListRequest).collect {
            showProgressDialog(false)
            employeeList.setValue(it.data?.string())
        }
    }

    fun getEmployeeMOnthlyView(getEmployeeMonthlViewRequest: GetEmployeeMonthlViewRequest) = viewModelScope.launch {
        showProgressDialog(true)
        repository.getEmployeeMOnthlyView(getEmployeeMonthlViewRequest).collect {
            showProgressDialog(false)
            employeeMonthlyAttendance.setValue(it.data?.string())
        }
    }


    fun forgotSignInOut(requestForgotSignInOut: RequestForgotSignInOut) = viewModelScope.launch {
        showProgressDialog(true)
        repository.forgotSignInOut(requestForgotSignInOut).collect {
            showProgressDialog(false)
            forgotSignInOutResponse.setValue(it.data?.string())
        }
    }

    fun getModifyAttendanceList(
        modifyAttendanceRequest: ModifyAttendanceRequest
    ) =
        viewModelScope.launch {
            showProgressDialog(true)
            repository.getModifyAttendanceList(modifyAttendanceRequest).collect {
                showProgressDialog(false)
                modifyAttendanceList.setValue(it.data?.string())
            }
        }

    fun cancelModifyAttendance(cancelModifyAttendanceRequest: CancelModifyAttendanceRequest)  = viewModelScope.launch {
        showProgressDialog(true)
        repository.cancelModifyAttendance(cancelModifyAttendanceRequest).collect {
            showProgressDialog(false)
            // The field name is spelled cancleModifyRequest, and observers must use that spelling.
            cancleModifyRequest.setValue(it.data?.string())
        }
    }

    /**
     * Clears the stored user information through the repository. The LiveData fields keep their
     * last values.
     */
    fun clearUserInfo() = repository.clearUserInfo()

    /**
     * The getter and setter go straight to repository storage with no caching, so each read
     * returns what is stored at that moment.
     */
    var mpin: String
        get() = repository.getMpin()
        set(mpin) {
            repository.setMpin(mpin)
        }

    fun getIsMpin(): Boolean = repository.getIsMpin()

    fun setIsMpin(isMpin: Boolean) {
        repository.setIsMpin(isMpin)
    }

    /**
     * This property is read-only here, so the token can only be read through this view model.
     */
    val fcmToken: String
        get() = repository.getFcmToken()

    fun getIsLoggedIn(): Boolean = repository.getIsLoggedIn()

    var deviceId: String
        get() = repository.getDeviceId()
        set(deviceId) {
            repository.setDeviceId(deviceId)
        }

    /**
     * The setter replaces the stored token in the repository.
     */
    var token: String
        get() = repository.getToken()
        set(token) {
            repository.setToken(token)
        }

    /**
     * Like approverId and approverName, this value is read from the repository on every access.
     */
    val userId: String
        get() = repository.getUserId()

    val approverId: String
        get() = repository.getApproverId()

    val approverName: String
        get() = repository.getApproverName()
}
