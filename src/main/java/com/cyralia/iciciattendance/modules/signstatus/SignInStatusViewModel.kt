package com.cyralia.iciciattendance.modules.signstatus

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyralia.iciciattendance.data.IRepository
import com.cyralia.iciciattendance.modules.base.BaseViewModel
import kotlinx.coroutines.launch

class SignInStatusViewModel(private val repository: IRepository,
                          application: Application
) : BaseViewModel(application) {

    /**
     * Not cached here: every read and write goes straight to the repository.
     */
    var token: String
        get() = repository.getToken()
        set(value) = repository.setToken(value)

    val userId: String? get() = repository.getUserId()
    val fcmToken: String? get() = repository.getFcmToken()
    val approverId: String? get() = repository.getApproverId()
    val approverName: String? get() = repository.getApproverName()

    val signInStatusList = MutableLiveData<String>()

    /**
     * The progress dialog is shown once, then hidden on each emitted result.
     */
    fun getSignStatusByManagerIdList(signInStatusRequest: SignInStatusRequest) = viewModelScope.launch {
        showProgressDialog(true)
        repository.getSignStatusByManagerId(signInStatusRequest)
            .collect { result ->
                showProgressDialog(false)
                // A result without data sets the list to null rather than keeping the previous
                // text.
                signInStatusList.value = result.data?.string()
            }
    }
}
