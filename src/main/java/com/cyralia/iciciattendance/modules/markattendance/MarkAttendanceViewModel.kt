package com.cyralia.iciciattendance.modules.markattendance

import H5.Logger

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.cyralia.iciciattendance.data.IRepository
import com.cyralia.iciciattendance.data.remote.NetworkResult
import com.cyralia.iciciattendance.modules.base.BaseViewModel
import com.cyralia.iciciattendance.modules.markattendance.map.MarkAttendanceResponse

import okhttp3.ResponseBody as RawResponseBody

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each request toggles the shared progress dialog and publishes its result to its own LiveData
 * field below.
 */
class MarkAttendanceViewModel(
    private val repository: IRepository, application: Application
) : BaseViewModel(application) {

    val markAttendanceResponseMutableLiveData = MutableLiveData<NetworkResult<RawResponseBody>>()
    val markAttendanceResponse = MutableLiveData<String>()
    val geoLocationResponseMutableLiveData = MutableLiveData<NetworkResult<RawResponseBody>>()
    val geoLocationResponse = MutableLiveData<String>()
    /**
     * Typed Retrofit response, kept separate from the NetworkResult-based fields above.
     */
    val markAttendanceResponseNew = MutableLiveData<Response<MarkAttendanceResponse>>()

    fun getGeoLocation(getGeoLocationRequest: GetGeoLocationRequest) = viewModelScope.launch {
        showProgressDialog(true)
        repository.getGeoLocation(getGeoLocationRequest).collect(object : FlowCollector<NetworkResult<RawResponseBody>> {
            override suspend fun emit(it: NetworkResult<RawResponseBody>) {
                // Runs on every emission, so the dialog hides at the first value the flow sends.
                showProgressDialog(false)
                geoLocationResponseMutableLiveData.setValue(it)
            }
        })
    }

    // Leaves the progress dialog visible after the result arrives.
    fun getGeoLocationWithContinueLoader(getGeoLocationRequest: GetGeoLocationRequest) = viewModelScope.launch {
        // The dialog is never hidden here; the observer must hide it after handling the result.
        showProgressDialog(true)
        repository.getGeoLocation(getGeoLocationRequest).collect(object : FlowCollector<NetworkResult<RawResponseBody>> {
            override suspend fun emit(it: NetworkResult<RawResponseBody>) {
                geoLocationResponseMutableLiveData.setValue(it)
            }
        })
    }

    /**
     * No local copy; reads and writes go straight to the repository.
     */
    var token: String
        get() = repository.getToken()
        set(value) {
            repository.setToken(value)
        }
    val userId get() = repository.getUserId()


    fun markAttendance(markAttendanceRequest: MarkAttendanceRequest) =
        viewModelScope.launch {
            showProgressDialog(true)
            repository.markAttendance(markAttendanceRequest)
                .collect(object : FlowCollector<NetworkResult<RawResponseBody>> {
                    override suspend fun emit(it: NetworkResult<RawResponseBody>) {
                        showProgressDialog(false)
                        markAttendanceResponseMutableLiveData.setValue(it)
                    }
                })
        }

    fun markAttendanceNew(markAttendanceRequest: MarkAttendanceRequest) =
        viewModelScope.launch {
            showProgressDialog(true)
            // The coroutine ends once the call is enqueued, so cancelling viewModelScope does not
            // cancel the call.
            repository.markAttendanceNew(markAttendanceRequest).enqueue(object : Callback<MarkAttendanceResponse> {
                override fun onResponse(
                    call: Call<MarkAttendanceResponse>,
                    response: Response<MarkAttendanceResponse>
                ) {
                    // Retrofit calls onResponse for any HTTP status, so observers must check
                    // isSuccessful.
                    showProgressDialog(false)
                    Logger.instance.log(
                        "markAttendance success" + response
                    )
                    markAttendanceResponseNew.setValue(response)
                }

                // Nothing is published to markAttendanceResponseNew on failure; only the toast
                // reports it.
                override fun onFailure(call: Call<MarkAttendanceResponse>, t: Throwable) {
                    showProgressDialog(false)
                    toastMsg.setValue("Something went wrong.Please try again.")
                    Logger.instance.log(
                        "markAttendance failure"
                    )
                }
            })
        }

}
