package com.cyralia.iciciattendance.modules.holiday

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.cyralia.iciciattendance.data.IRepository
import com.cyralia.iciciattendance.data.remote.NetworkResult
import com.cyralia.iciciattendance.modules.base.BaseViewModel

import okhttp3.ResponseBody

import kotlinx.coroutines.launch

class HolidayViewModel(
    private val repository: IRepository,
    application: Application
) :
    BaseViewModel(application) {

    val holidaysResponseMutableLiveData = MutableLiveData<NetworkResult<ResponseBody>>()
    val holidaysResponse = MutableLiveData<String>()

    val isLoggedIn = MutableLiveData<Boolean>()

    /**
     * The progress dialog is shown once, then hidden on every emission. Each result, including
     * errors, goes to holidaysResponseMutableLiveData.
     */
    fun getHolidays(getHolidayRequest: GetHolidayRequest) = viewModelScope.launch {
        showProgressDialog(true)
        repository.getHolidays(getHolidayRequest).collect {
            showProgressDialog(false)
            holidaysResponseMutableLiveData.setValue(it)
        }
    }

    var token: String
        get() = repository.getToken()
        set(token) {
            repository.setToken(token)
        }

    val userId: String?
        get() = repository.getUserId()

    val stateName: String?
        get() = repository.getStateName()

    var holiday: String?
        get() = repository.getHoliday()
        set(holiday) {
            repository.setHoliday(holiday ?: "")
        }
}
