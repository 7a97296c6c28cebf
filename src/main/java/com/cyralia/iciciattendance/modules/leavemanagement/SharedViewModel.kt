package com.cyralia.iciciattendance.modules.leavemanagement

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SharedViewModel: ViewModel() {
    val message = MutableLiveData<String>()
    fun sendMessage(text: String) {
        // The value passed to sendMessage goes straight to message through setValue.
        message.setValue(text)
    }
}
