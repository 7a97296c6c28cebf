/*
 * Reads and writes user and approver values through the repository and fetches the approver and
 * the app version. Each fetch turns the progress flag on, collects the repository's flow, and on
 * each emission clears the flag and posts the result to its LiveData.
 */
package com.cyralia.iciciattendance.modules.dashboard

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.cyralia.iciciattendance.data.IRepository
import com.cyralia.iciciattendance.data.remote.NetworkResult
import com.cyralia.iciciattendance.modules.base.BaseViewModel
import com.cyralia.iciciattendance.modules.login.ApproverRequest

import kotlinx.coroutines.launch

import okhttp3.ResponseBody

class DashboardViewModel(
    private val repository: IRepository,
    application: Application
) : BaseViewModel(application) {

    /* -------------- Variables Declaration -------------- */

    val appVersionResponseMutableLiveData = MutableLiveData<NetworkResult<ResponseBody>>()

    /**
     * Holds the approver response body as text, or null when the result carries no data.
     */
    val approverResponse = MutableLiveData<String?>()

    /* --------------- Public Functions ---------------- */

    var token: String
        get() = repository.getToken()
        set(token) { repository.setToken(token)}

    /**
     * Every getter here reads from the repository on each access, so nothing is cached in this
     * view model.
     */
    val userFullnam: String get() = repository.getUserFullnam()

    val userId: String get() = repository.getUserId()
    val group: String get() = repository.getGroup()
    val distance: String get() = repository.getDistance()

    var approverId: String
        get() = repository.getApproverId()
        set(approverId) {
            repository.setApproverId(approverId)
        }

    var approverName: String
        get() = repository.getApproverName()
        set(approverName) {
            repository.setApproverName(approverName)
        }

    fun getApprover(approverRequest: ApproverRequest) = viewModelScope.launch {
        showProgressDialog(true)
        repository.getApprover(approverRequest)
            .collect {
                showProgressDialog(false)
                // string() reads the whole body and consumes it, so the body can be read only
                // once.
                approverResponse.value = it.data?.string()
            }
    }

    fun getAppVersion() = viewModelScope.launch {
        showProgressDialog(true)
        repository.getAppVersion()
            .collect {
                showProgressDialog(false)
                // Posts the whole NetworkResult rather than only its data, unlike getApprover.
                appVersionResponseMutableLiveData.value = it
            }
    }
}
