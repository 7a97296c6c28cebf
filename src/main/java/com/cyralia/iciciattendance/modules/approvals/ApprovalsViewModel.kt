package com.cyralia.iciciattendance.modules.approvals

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyralia.iciciattendance.data.IRepository
import com.cyralia.iciciattendance.modules.base.BaseViewModel
import kotlinx.coroutines.launch

/**
 * Approvals screen state. Each network call shows the progress dialog, then posts its result
 * string to the matching LiveData below.
 */
class ApprovalsViewModel(
    private val repository: IRepository,
    application: Application
) : BaseViewModel(application) {

    val pendingForApprovalListResponse = MutableLiveData<String>()
    val approveRejectAttendanceResponse = MutableLiveData<String>()
    val approveBulkResponse = MutableLiveData<String>()

    /**
     * Returns the launched Job, which viewModelScope cancels when this ViewModel is cleared.
     */
    fun getPendingForApprovalList(pendingForApprovalRequest: PendingForApprovalRequest?) = viewModelScope.launch {
        showProgressDialog(true)
        repository.getPendingForApprovalList(pendingForApprovalRequest).collect {
            // Runs on every emission, so the dialog is hidden before each value is posted.
            showProgressDialog(false)
            // Setting value directly works because viewModelScope collects on the main thread.
            // Null data posts null.
            pendingForApprovalListResponse.value = it.data?.string()
        }
    }

    fun approveRejectAttendance(approveRejectAttendanceRequest: ApproveRejectAttendanceRequest?) = viewModelScope.launch {
        showProgressDialog(true)
        repository.approveRejectAttendance(approveRejectAttendanceRequest).collect {
            showProgressDialog(false)
            approveRejectAttendanceResponse.value = it.data?.string()
        }
    }

    fun approveAttendanceBulk(approveAttendanceBulkRequest: ApproveAttendanceBulkRequest) = viewModelScope.launch {
        showProgressDialog(true)
        repository.approveAttendanceBulk(approveAttendanceBulkRequest).collect {
            showProgressDialog(false)
            approveBulkResponse.value = it.data?.string()
        }
    }

    /**
     * These accessors keep no state here. Values live in the repository, so all its holders see
     * changes.
     */
    fun setDeviceId(deviceId: String) {
        repository.setDeviceId(deviceId)
    }

    fun getDeviceId(): String = repository.getDeviceId()

    var token: String
        get() = repository.getToken()
        set(token) {
            repository.setToken(token)
        }

    fun setMpin(mpin: String) {
        repository.setMpin(mpin)
    }

    fun getMpin(): String = repository.getMpin()

    fun setIsMpin(isMpin: Boolean) {
        repository.setIsMpin(isMpin)
    }

    fun getIsMpin(): Boolean = repository.getIsMpin()

    fun clearUserInfo() {
        repository.clearUserInfo()
    }

    val userId: String get() = repository.getUserId()

    fun getApproverId(): String = repository.getApproverId()

    fun getFcmToken(): String = repository.getFcmToken()

    fun getIsLoggedIn(): Boolean = repository.getIsLoggedIn()

    fun getApproverName(): String = repository.getApproverName()
}
