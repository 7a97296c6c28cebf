/*
 * Holds the login screen's state, and hands reads and writes of the saved session values (user,
 * token, flags, device data) straight to the repository without caching them. Four network actions
 * run in viewModelScope: login, loginNew, sign-in status and app version. Each one shows the
 * progress dialog, collects the repository flow, and hides the dialog as each result arrives. Each
 * result is then put in a LiveData that the UI observes. login and loginNew write to the same
 * LiveData, so an observer can't tell which call produced a result. isValidUser checks the input
 * locally before a request is sent.
 */
package com.cyralia.iciciattendance.modules.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import android.app.Application
import com.cyralia.iciciattendance.data.IRepository
import com.cyralia.iciciattendance.data.remote.NetworkResult
import com.cyralia.iciciattendance.modules.base.BaseViewModel
import okhttp3.ResponseBody
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class LoginViewModel(private val repository: IRepository, application: Application) : BaseViewModel(application) {
    val userId get() = repository.getUserId()
    val token get() = repository.getToken()
    fun getIsLoggedIn() = repository.getIsLoggedIn()
    /**
     * isLoggedIn is set before the response is persisted; setting LiveData.value must happen on
     * the main thread.
     */
    fun setUserInfo(commonResponse: LoginResponse) {
        isLoggedIn.value = true
        repository.setUserInfo(commonResponse)
    }
    val userCode get() = repository.getUserCode()
    val group get() = repository.getGroup()
    fun setToken(token: String) = repository.setToken(token)
    /**
     * Every read goes back to the repository, so it returns the current stored flag rather than a
     * snapshot.
     */
    var mockFlag
        get() = repository.getMockFlag()
        set(flag) = repository.setMockFlag(flag)
    val exceptionFlag get() = repository.getExceptionFlag()
    fun setExceptionFlag(flag: String) = repository.setExceptionFlag(flag)

    fun setStateName(stateName: String) = repository.setStateName(stateName)

    var fcmToken
        get() = repository.getFcmToken()
        set(fcmToken) = repository.setFcmToken(fcmToken)
    var deviceId
        get() = repository.getDeviceId()
        set(deviceId) = repository.setDeviceId(deviceId)
    fun getBankEmpFlag() = repository.getBankEmpFlag()
    fun getIsMpin() = repository.getIsMpin()
    val userFullnam get() = repository.getUserFullnam()
    val internFlag get() = repository.getInternFlag()

    fun setUserCode(userCode : String){
        repository.setUserCode(userCode)
    }

    val loginResponseMutableLiveData = MutableLiveData<NetworkResult<ResponseBody>>()
    val loginResponse = MutableLiveData<String>()
    /**
     * The in-memory LiveData. It only turns true after `setUserInfo` in this instance;
     * `getIsLoggedIn` reads the repository.
     */
    val isLoggedIn = MutableLiveData<Boolean>()

    fun login(loginRequest: LoginRequest) = viewModelScope.launch {
        showProgressDialog(true)
        // The dialog is hidden on every emission, so it closes on the first one; if the flow
        // completes without emitting, it stays visible.
        repository.login(loginRequest).collect {
            showProgressDialog(false)
            // Setting value directly works because viewModelScope runs on the main dispatcher.
            loginResponseMutableLiveData.value = it

        }
    }


    /**
     * userId is checked first: an empty userId and an empty password give "Please enter userId".
     * Whitespace such as " " passes, since isEmpty does not trim.
     */
    fun isValidUser(userId: String, password: String): String {
        return if (userId.isEmpty()) {
            "Please enter userId"
        } else if (password.isEmpty()) {
            "Please enter password"
        } else {
            ""
        }
    }

    /**
     * Uses the same LiveData as login, so it overwrites whatever login last posted.
     */
    fun loginNew(loginRequestNew: LoginRequestNew) = viewModelScope.launch {
        showProgressDialog(true)
        repository.loginNew(loginRequestNew).collect {
            showProgressDialog(false)
            loginResponseMutableLiveData.value = it

        }
    }

    val signInStatusResponseMutableLiveData = MutableLiveData<NetworkResult<ResponseBody>>()
    val signInStatusResponse = MutableLiveData<String>()
    fun getSignInStatus(getSignInStatusRequest: GetSignInStatusRequest) = viewModelScope.launch{
        showProgressDialog(true)
        repository.getSignInStatus(getSignInStatusRequest).collect {
            showProgressDialog(false)
            signInStatusResponseMutableLiveData.value = it
        }
    }


    val appVersionResponseMutableLiveData = MutableLiveData<NetworkResult<ResponseBody>>()
    val appVersionResponse = MutableLiveData<String>()
    /**
     * Takes no request, but uses the same show, collect, hide and post steps as the other calls.
     */
    fun getAppVersion() = viewModelScope.launch{
        showProgressDialog(true)
        repository.getAppVersion().collect {
            showProgressDialog(false)
            appVersionResponseMutableLiveData.value = it
        }
    }


}
