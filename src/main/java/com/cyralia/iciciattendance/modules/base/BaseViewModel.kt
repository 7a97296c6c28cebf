/*
 * Holds LiveData fields for loading state, short and long toast text and a progress flag, which
 * subclasses set so that observers can update the screen.
 */
package com.cyralia.iciciattendance.modules.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    /* -------------- Variables Declaration -------------- */

    var isLoading : MutableLiveData<Boolean?> = MutableLiveData()

    val toastMsg = MutableLiveData<String>()
    val longToastMsg = MutableLiveData<String?>()
    val showProgress = MutableLiveData<Boolean>()

    /* --------------- Public Functions ---------------- */

    fun showProgressDialog(isShow: Boolean){
        // This assigns value directly, so it must be called on the main thread.
        showProgress.value = isShow
    }
}
