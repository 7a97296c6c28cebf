package com.cyralia.iciciattendance.modules.mpin

import android.app.Application

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.cyralia.iciciattendance.data.IRepository
import com.cyralia.iciciattendance.data.remote.NetworkResult
import com.cyralia.iciciattendance.modules.base.BaseViewModel
import com.cyralia.iciciattendance.util.Constants

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

class MpinViewModel(
    private val repository: IRepository,
    application: Application
) : BaseViewModel(application) {

    val setMpin = ObservableField("")
    val confirmMpin = ObservableField("")
    val mpinValidate = MutableLiveData(false)

    /**
     * Precondition: mpin must be non-empty, because mpin[0] throws on an empty string. isValidMPIN
     * only calls this after checking that the length is 4.
     */
    private fun isSameDigit(mpin: String): Boolean {
        val firstChar = mpin[0]
        for (char in mpin.substring(1)) {
            if (char != firstChar) {
                return false
            }
        }
        return true
    }

    // True when every neighbouring pair of digits differs by exactly one
    private fun isSequence(mpin: String): Boolean {
        // Example: "1234", "4321" and also "1212" return true, because only the size of each
        // neighbour difference is checked, not its direction. A string of length 0 or 1 returns
        // true.
        var i = 0
        while (i < mpin.length - 1) {
            if (Math.abs(Character.getNumericValue(mpin[i]) - Character.getNumericValue(mpin[i + 1])) != 1) {
                return false
            }
            i++
        }
        return true
    }

    fun clearUserInfo() {
        repository.clearUserInfo()
    }

    /**
     * Accepts only exactly four characters that are not all the same, not a run of ±1 steps, and
     * not "1233". Example: "1357" passes, while "7777" and "6543" fail.
     */
    fun isValidMPIN(mpin: String): Boolean {
        if (mpin.length == 4) {
            if (mpin == "1233") {
                return false
            }
            if (isSameDigit(mpin) || isSequence(mpin)) {
                return false
            }
        } else {
            return false
        }

        return true
    }


    fun getIsLoggedIn(): Boolean = repository.getIsLoggedIn()

    fun getIsMpin(): Boolean = repository.getIsMpin()

    fun setIsMpin(isMpin: Boolean) {
        repository.setIsMpin(isMpin)
    }

    var deviceId: String
        get() = repository.getDeviceId()
        set(deviceId) {
            repository.setDeviceId(deviceId)
        }

    var token: String
        get() = repository.getToken()
        set(token) {
            repository.setToken(token)
        }

    fun getFcmToken(): String = repository.getFcmToken()

    val userId: String get() = repository.getUserId()

    val mpin: String get() = repository.getMpin()

    fun setMpin(mpin: String) {
        repository.setMpin(mpin)
    }

    val setMpinResponse: MutableLiveData<String> = MutableLiveData()

    val validateMpinResponse: MutableLiveData<String> = MutableLiveData()

    fun setMpin(mpinRequest: MpinRequest) = viewModelScope.launch {
        showProgressDialog(true)
        // The dialog is hidden on every emission, so the first result from the flow ends the
        // progress state.
        val setMpinObserver = object : FlowCollector<NetworkResult<ResponseBody>> {
            override suspend fun emit(value: NetworkResult<ResponseBody>) {
                showProgressDialog(false)
                // ResponseBody.string() consumes the body, so the text is read only once here.
                // Null is posted when the result carries no data.
                setMpinResponse.setValue(value.data?.string())
            }
        }
        repository.setMpin(mpinRequest).collect(setMpinObserver)
    }


    fun validateMpin(mpinRequest: MpinRequest) = viewModelScope.launch {
        showProgressDialog(true)
        val setMpinObserver = object : FlowCollector<NetworkResult<ResponseBody>> {
            override suspend fun emit(value: NetworkResult<ResponseBody>) {
                showProgressDialog(false)
                validateMpinResponse.setValue(value.data?.string())
            }
        }
        repository.validateMpin(mpinRequest).collect(setMpinObserver)
    }

    fun validateMpin() {
        val setMpin = this.setMpin.get().toString().trim()
        val confirmMpin = this.confirmMpin.get().toString().trim()

        // With an MPIN already stored, only the confirm field is checked and sent for validation.
        // Otherwise a new MPIN is being set from both fields.
        if (getIsMpin()) {
            if (confirmMpin.isNotBlank() && confirmMpin.length == 4) {
                // The request sends the confirm field as the MPIN, and setMpin is ignored in this
                // branch.
                validateMpin(MpinRequest("ATTENDANCEENC", "", confirmMpin, Constants.osVersion, "Android", userId))
            } else {
                toastMsg.setValue("Please enter valid mpin")
                mpinValidate.setValue(false)
            }
        } else {
            if (setMpin.isBlank() && confirmMpin.isBlank()) {
                toastMsg.setValue("Please enter MPIN & Confirm MPIN")
            } else if (setMpin.isBlank()) {
                toastMsg.setValue("Please enter MPIN")
            } else {
                if (setMpin.length != 4) {
                    toastMsg.setValue("MPIN length should be 4 digit")
                } else {
                    // Format rules are checked before the two fields are compared, so a mismatched
                    // pair with a weak first MPIN reports the weakness first.
                    if (!isValidMPIN(setMpin)) {
                        toastMsg.setValue("MPIN cannot contain the same digits or sequence")
                    } else if (confirmMpin.isBlank()) {
                        toastMsg.setValue("Please enter confirm MPIN")
                    } else {
                        if (setMpin != confirmMpin) {
                            toastMsg.setValue("MPIN & Confirm MPIN should be same")
                        } else if (setMpin.length == 4 && confirmMpin.length == 4 && setMpin == confirmMpin) {
                            this.setMpin(MpinRequest("ATTENDANCEENC", "", setMpin, Constants.osVersion, "Android", userId))
                        } else {
                            toastMsg.setValue("mPIN & confirm mPIN should be same")
                            mpinValidate.setValue(false)
                        }
                    }
                }
            }
        }
    }

    //Login With Biomatric
    fun loginWithBiometric(mpin: String) = viewModelScope.launch {
        showProgressDialog(true)
        val mpinRequest = MpinRequest("ATTENDANCEENC", "", mpin, Constants.osVersion, "Android", userId)
        validateMpin(mpinRequest)
    }

    val appVersionResponseMutableLiveData: MutableLiveData<NetworkResult<ResponseBody>> = MutableLiveData()

    fun getAppVersion() = viewModelScope.launch {
        showProgressDialog(true)
        val appVersionObserver = object : FlowCollector<NetworkResult<ResponseBody>> {
            override suspend fun emit(value: NetworkResult<ResponseBody>) {
                showProgressDialog(false)
                appVersionResponseMutableLiveData.setValue(value)
            }
        }
        repository.getAppVersion().collect(appVersionObserver)
    }

}
