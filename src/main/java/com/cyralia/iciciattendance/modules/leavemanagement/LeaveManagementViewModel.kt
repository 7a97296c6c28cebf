package com.cyralia.iciciattendance.modules.leavemanagement

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import android.app.Application
import com.cyralia.iciciattendance.data.IRepository
import com.cyralia.iciciattendance.modules.approvals.ApproveRejectAttendanceRequest
import com.cyralia.iciciattendance.modules.approvals.PendingForApprovalRequest
import com.cyralia.iciciattendance.modules.base.BaseViewModel
import kotlinx.coroutines.launch

/**
 * Each request method starts its own coroutine in viewModelScope, so work still in flight is
 * cancelled when the ViewModel is cleared. Each returns the Job, so a caller can cancel or join a
 * single request.
 */
class LeaveManagementViewModel(private val repository: IRepository, application: Application): BaseViewModel(application) {

    /**
     * Every request publishes its result to its own LiveData. It is set to null when the emission
     * carries no data, so observers must handle null.
     */
    val pendingForApprovalListResponse = MutableLiveData<String>()
    val approveRejectAttendanceResponse = MutableLiveData<String>()
    val getLeavesResponse = MutableLiveData<String>()
    val applyLeaveResponse = MutableLiveData<String>()
    val leaveApplicationDetails = MutableLiveData<String>()
    val leaveDetailsApprove = MutableLiveData<String>()
    val reverseLeave = MutableLiveData<String>()
    val approveReject = MutableLiveData<String>()
    val deleteLeave = MutableLiveData<String>()
    val noOfDays = MutableLiveData<String>()
    val approveBulk = MutableLiveData<String>()
    val getAllLeaveTypes = MutableLiveData<String>()
    val mutableSelectedItem = MutableLiveData<GetLeaveApplicationDetails>()
    val isSessionExpired = MutableLiveData<Boolean>()

    /**
     * Read-only view of mutableSelectedItem for observers. Writes go through selectItem.
     */
    val selectedItem: LiveData<GetLeaveApplicationDetails> get() = mutableSelectedItem

    /**
     * The progress dialog is shown before the request and hidden on each emission. Repeated calls
     * run concurrently, and whichever emission arrives last sets applyLeaveResponse.
     */
    fun applyLeave(applyLeaveRequest: ApplyLeaveRequest?) = viewModelScope.launch {
        showProgressDialog(true)
        val response = repository.applyLeave(applyLeaveRequest)

        // viewModelScope runs on the main dispatcher, so assigning value directly inside collect
        // is allowed without postValue.
        response.collect {
            showProgressDialog(false)
            // Null data yields null here because of the safe call.
            applyLeaveResponse.value = it.data?.string()
        }
    }

    fun approveLeaveBulk(approveLeaveBulkRequest: ApproveLeaveBulkRequest) = viewModelScope.launch {
        showProgressDialog(true)
        val response = repository.approveLeaveBulk(approveLeaveBulkRequest)

        response.collect {
            showProgressDialog(false)
            approveBulk.value = it.data?.string()
        }
    }

    fun approveRejectAttendance(approveRejectAttendanceRequest: ApproveRejectAttendanceRequest?) = viewModelScope.launch {
        showProgressDialog(true)
        val response = repository.approveRejectAttendance(approveRejectAttendanceRequest)

        response.collect {
            showProgressDialog(false)
            approveRejectAttendanceResponse.value = it.data?.string()
        }
    }

    fun approveRejectLeave(approveRejectLeaveRequest: ApproveRejectLeaveRequest) = viewModelScope.launch {
        showProgressDialog(true)
        val response = repository.approveRejectLeave(approveRejectLeaveRequest)

        response.collect {
            showProgressDialog(false)
            approveReject.value = it.data?.string()
        }
    }

    fun clearUserInfo() {
        repository.clearUserInfo()
    }

    /**
     * Uses the same request type as reverseLeave, but it calls repository.deleteLeave and
     * publishes to deleteLeave.
     */
    fun deleteLeave(reverseLeaveRequest: ReverseLeaveRequest) =viewModelScope.launch {
        showProgressDialog(true)
        val response = repository.deleteLeave(reverseLeaveRequest)

        response.collect {
            showProgressDialog(false)
            deleteLeave.value = it.data?.string()
        }
    }

    fun getAllLeaveTypes(getAllLeaveTypesRequest: GetAllLeaveTypesRequest?) = viewModelScope.launch {
        showProgressDialog(true)
        val response = repository.getAllLeaveTypes(getAllLeaveTypesRequest)

        response.collect {
            showProgressDialog(false)
            getAllLeaveTypes.value = it.data?.string()
        }
    }

    val approverId get() = repository.getApproverId()

    fun getApproverName() = repository.getApproverName()

    fun getDeviceId() = repository.getDeviceId()

    fun getFcmToken() = repository.getFcmToken()

    fun getIsLoggedIn() = repository.getIsLoggedIn()

    fun getIsMpin() = repository.getIsMpin()

    /**
     * Calls repository.getLeaveType, and the result lands in getLeavesResponse.
     */
    fun getLeave(getLeaveTypeRequest: GetLeaveTypeRequest?) = viewModelScope.launch {
        showProgressDialog(true)
        val response = repository.getLeaveType(getLeaveTypeRequest)

        response.collect {
            showProgressDialog(false)
            getLeavesResponse.value = it.data?.string()
        }
    }

    fun getLeaveApplicationDetails(getLeaveAppDetailsRequest: GetLeaveAppDetailsRequest) = viewModelScope.launch {
        showProgressDialog(true)
        val response = repository.getLeaveApplicationDetails(getLeaveAppDetailsRequest)

        response.collect{
            showProgressDialog(false)
            leaveApplicationDetails.value = it.data?.string()
        }
    }

    fun getMpin() = repository.getMpin()

    fun getNoofDays(getNoofDaysRequest: GetNoofDaysRequest) = viewModelScope.launch {
        showProgressDialog(true)
        val response = repository.getNoofDays(getNoofDaysRequest)

        response.collect {
            showProgressDialog(false)
            noOfDays.value = it.data?.string()
        }
    }

    fun getPendingForApprovalList(pendingForApprovalRequest: PendingForApprovalRequest?) = viewModelScope.launch {
        showProgressDialog(true)
        val response = repository.getPendingForApprovalList(pendingForApprovalRequest)

        response.collect {
            showProgressDialog(false)
            pendingForApprovalListResponse.value = it.data?.string()
        }
    }

    val token get() = repository.getToken()

    val userId get() = repository.getUserId()

    fun leaveDetailsForApprove(leaveDetailsForApproveRequest: LeaveDetailsForApproveRequest) = viewModelScope.launch {
        showProgressDialog(true)
        val response = repository.getLeaveDetailsForApprove(leaveDetailsForApproveRequest)

        response.collect {
            showProgressDialog(false)
            leaveDetailsApprove.value = it.data?.string()
        }
    }

    fun reverseLeave(reverseLeaveRequest: ReverseLeaveRequest) = viewModelScope.launch {
        showProgressDialog(true)
        val response = repository.reverseLeave(reverseLeaveRequest)

        response.collect {
            showProgressDialog(false)
            reverseLeave.value = it.data?.string()
        }
    }

    /**
     * Assigning value must happen on the main thread.
     */
    fun selectItem(item: GetLeaveApplicationDetails) {
        mutableSelectedItem.value = item
    }

    /**
     * Only stores the flag here. Reacting to it is left to observers of isSessionExpired.
     */
    fun sessionExpired(item: Boolean) {
        isSessionExpired.value = item
    }

    fun setDeviceId(deviceId: String) {
        repository.setDeviceId(deviceId)
    }

    fun setIsMpin(isMpin: Boolean) {
        repository.setIsMpin(isMpin)
    }

    fun setMpin(mpin: String) {
        repository.setMpin(mpin)
    }

    fun setToken(token: String) {
        repository.setToken(token)
    }
}
